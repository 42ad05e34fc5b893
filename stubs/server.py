#!/usr/bin/env python3
"""Stand-in for the app's servers, which can't be reached here (see README).

- blog.example (HTTP on 80, HTTPS on 443): serves the files under stubs/blog/, read per request,
  so a removed file answers 404. The two config pages are blog/s/config.html and blog/lpost/config.
- The essay server (HTTP on 8080, the port of ApplicationContr.BASE_URL): GET /zhbj/zuowen with
  biaoti, neirong, fenlei and start answers a JSON array of at most 10 essays from essays.json,
  filtered by title (biaoti), by title, text or grade (neirong) and by category (fenlei), from
  index start on.
"""
import json
import os
import ssl
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
BLOG = os.path.join(HERE, "blog")
PAGE_SIZE = 10


def find_essays(query):
    def arg(name):
        return query.get(name, [""])[0]

    with open(os.path.join(HERE, "essays.json"), encoding="utf-8") as f:
        essays = json.load(f)
    biaoti, neirong, fenlei = arg("biaoti"), arg("neirong"), arg("fenlei")
    found = [e for e in essays
             if biaoti in e["biaoti"]
             and (neirong in e["biaoti"] or neirong in e["zuowen"] or neirong in e["nianji"])
             and (not fenlei or fenlei == e["fenlei"])]
    start = int(arg("start") or 0)
    return found[start:start + PAGE_SIZE]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/zhbj/zuowen":
            body = json.dumps(find_essays(parse_qs(url.query)), ensure_ascii=False).encode("utf-8")
            return self.answer(200, "application/json; charset=utf-8", body)
        path = os.path.normpath(os.path.join(BLOG, url.path.lstrip("/")))
        if not path.startswith(BLOG + os.sep) or not os.path.isfile(path):
            return self.answer(404, "text/plain; charset=utf-8", b"not found")
        with open(path, "rb") as f:
            body = f.read()
        kind = "image/png" if path.endswith(".png") else "text/html; charset=utf-8"
        self.answer(200, kind, body)

    def answer(self, status, kind, body):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        sys.stderr.write("stub %s\n" % (fmt % args))


def serve(port, cert_dir=None):
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    if cert_dir:
        context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        context.load_cert_chain(os.path.join(cert_dir, "cert.pem"), os.path.join(cert_dir, "key.pem"))
        server.socket = context.wrap_socket(server.socket, server_side=True)
    threading.Thread(target=server.serve_forever, daemon=True).start()


if __name__ == "__main__":
    run_dir = sys.argv[1]
    serve(80)
    serve(8080)
    serve(443, run_dir)
    print("stub servers up", flush=True)
    threading.Event().wait()
