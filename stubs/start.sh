#!/bin/sh
# Starts the stand-in servers of stubs/server.py (blog.example on 80/443, the essay server on 8080)
# and writes what the JVM needs to reach them into stubs/run/: a hosts file naming blog.example
# and localhost, and a trust store with the HTTPS stand-in's own certificate, made here.
set -e
STUBS=$(cd "$(dirname "$0")" && pwd)
RUN="$STUBS/run"
mkdir -p "$RUN"
rm -f "$RUN/truststore.p12"
openssl req -x509 -newkey rsa:2048 -nodes -keyout "$RUN/key.pem" -out "$RUN/cert.pem" -days 30 \
  -subj "/CN=blog.example" -addext "subjectAltName=DNS:blog.example" 2>/dev/null
keytool -importcert -noprompt -alias blog.example -file "$RUN/cert.pem" \
  -keystore "$RUN/truststore.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
printf '127.0.0.1 blog.example\n127.0.0.1 localhost\n' > "$RUN/hosts"
if [ -f "$RUN/server.pid" ]; then kill "$(cat "$RUN/server.pid")" 2>/dev/null || true; sleep 0.5; fi
python3 "$STUBS/server.py" "$RUN" > "$RUN/server.log" 2>&1 &
echo $! > "$RUN/server.pid"
for i in $(seq 50); do
  grep -q "stub servers up" "$RUN/server.log" && exit 0
  kill -0 "$(cat "$RUN/server.pid")" 2>/dev/null || break
  sleep 0.2
done
cat "$RUN/server.log"; echo "stub servers did not start" >&2; exit 1
