#!/usr/bin/env bash
set -euo pipefail; base=$1 out=$2
fw=/usr/share/android-framework-res/framework-res.apk; manifest=$base/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
rm -rf "$out/aars" "$out/aar-ids" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res_args=() pkgs=()
unpack() { local aar d; for aar in $(tr ':' ' ' < "$1"); do
d=$out/aars/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
if [ -s "$d/R.txt" ]; then pkgs+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done; }
unpack "$out/aars-main.txt" "$out/classes"; unpack "$out/aars-test.txt" "$out/test-classes"
find "$out/aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
-e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
-e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
-e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
mkdir -p "$out/aar-ids/values"
{ echo '<resources>'; grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$out/aars"/*/res "$base/src/main/res" |
sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'; echo '</resources>'; } > "$out/aar-ids/values/ids.xml"
res_args+=(-S "$out/aar-ids")
assets=$base/src/main/assets; [ -d "$assets" ] || { assets=$out/no-assets; mkdir -p "$assets"; }
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" \
-A "$assets" -I "$fw" -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$manifest
android_merged_assets=$assets
android_custom_package=$(pkg_of "$manifest")
PROPS
