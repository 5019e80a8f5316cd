#!/usr/bin/env bash
# Makes R (app.consent.R and one R per library package) and the resources apk with Debian's aapt,
# and writes the config through which Robolectric finds them.
# $1: the repo root; $2: the app module's target folder.
set -e
root=$1; t=$2; aars=$root/libs/target/aars
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
pkgs=(); res=()
for d in "$aars"/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package app.consent \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  -S "$root/src/main/res" "${res[@]}" "${assets[@]}"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=app.consent
P
