#!/bin/bash
# Unpacks each AAR in target/aar, puts its classes in target/classes and links its resources with the
# app's through aapt, which writes R for the app and for each library package.
set -e
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
RES=() PACKAGES=()
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir"
  (cd "$dir" && jar xf ../"$(basename "$aar")")
  [ -f "$dir/classes.jar" ] && (cd target/classes && jar xf ../../"$dir/classes.jar")
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res \
  "${RES[@]}" -I "$FRAMEWORK" -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"
