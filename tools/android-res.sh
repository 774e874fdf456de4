#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR libraries onto the class paths,
# makes their resources readable by Debian's aapt v1, then has aapt make R and the resource apk
# (target/resources.ap_) that Robolectric loads.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
U=$T/aars/unpacked
mkdir -p "$U" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # $1 aar folder, $2 classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" != $T/aars/test ] || [ ! -e "$T/aars/main/$(basename "$aar")" ] || continue
    d="$U/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$aar" -d "$d"
      # aapt v1 lacks three leniencies of aapt2
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
unpack $T/aars/main $T/classes
unpack $T/aars/test $T/test-classes

args=() pkgs=()
for aar in $T/aars/main/*.aar; do
  d="$U/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_
