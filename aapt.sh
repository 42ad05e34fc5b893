#!/bin/sh
# Explode AARs, then compile app + AAR resources with aapt v1:
# R.java for the app and every AAR package, plus target/resources.ap_ (resources.arsc + res + assets + manifest)
set -e
BASE=$1; TARGET=$2; FW=$3
for d in "$TARGET"/aars/*/; do [ -f "$TARGET/aar-files/$(basename "$d").aar" ] || rm -rf "$d"; done  # drop stale versions
for a in "$TARGET"/aar-files/*.aar; do
  d="$TARGET/aars/$(basename "$a" .aar)"
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
    # aapt v1 syntax fixes: <id name=".."/> -> <item type="id" .../>; no format= on android: attrs
    #   forward @id/ references inside layouts -> @+id/
    for v in "$d"/res/values*/*.xml; do
      [ -f "$v" ] && sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$v"
    done
    for v in "$d"/res/layout*/*.xml; do
      [ -f "$v" ] && sed -i -e 's/"@id\//"@+id\//g' "$v"
    done
  fi
done
RES="-S $BASE/src/main/res"      # app resources first = highest priority
PKGS=""
for d in "$TARGET"/aars/*/; do
  [ -d "${d}res" ] && RES="$RES -S ${d}res"
  p=$(tr '\n' ' ' < "${d}AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && PKGS="$PKGS${PKGS:+:}$p"
done
mkdir -p "$TARGET/generated-sources/r"
ASSETS=""; [ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" $RES $ASSETS \
  -J "$TARGET/generated-sources/r" --extra-packages "$PKGS" \
  -F "$TARGET/resources.ap_"

