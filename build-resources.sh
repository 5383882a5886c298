#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that pom.xml copies into $1, puts the classes of
# their classes.jar files in target/classes (on every class path Maven builds), pins the ids of
# app.resids in a public.xml, and has aapt make R and the resource apk (with the assets) that
# Robolectric reads.
set -euo pipefail
aars=$1
out=$(dirname "$aars")
res_args=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -oq "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -oq "$dir/classes.jar" -d "$out/classes"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"); fi
done

# Each "public static final int name=0x7f......;" of DrawableIds and LayoutIds becomes a <public> entry.
mkdir -p "$out/generated-res/values"
{
  echo '<resources>'
  for type in drawable:DrawableIds layout:LayoutIds; do
    sed -n "s/.*int \([a-z0-9_]*\)=\(0x[0-9a-f]*\);.*/  <public type=\"${type%%:*}\" name=\"\1\" id=\"\2\"\/>/p" \
      "src/main/java/app/resids/${type#*:}.java"
  done
  echo '</resources>'
} > "$out/generated-res/values/public.xml"

mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S "$out/generated-res" "${res_args[@]}" -A src/main/assets \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
