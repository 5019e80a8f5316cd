#!/usr/bin/env bash
# Unpacks each library aar copied to $1/aar-files: res and manifest to $1/aars/<name>/, classes to $1/classes.
set -e
t=$1
mkdir -p "$t/aars" "$t/classes"
for a in "$t"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  d="$t/aars/$n"
  # unpacked already from this very aar (a changed version is unpacked afresh)
  [ -f "$d/AndroidManifest.xml" ] && cmp -s "$a" "$d/.unpacked.aar" && continue
  rm -rf "$d"; mkdir -p "$d" && unzip -qo "$a" -d "$d" && cp "$a" "$d/.unpacked.aar"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/*'; done
  # Debian's aapt rejects a format on android: attributes inside a styleable
  [ -f "$d/res/values/values.xml" ] && sed -i -E 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' "$d/res/values/values.xml"
  # and the short <id name="..."/> form of an id item
  [ -f "$d/res/values/values.xml" ] && sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
done
exit 0
