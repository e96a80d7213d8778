#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (argument: their paths, ':'-separated, in resolution order),
# rewrites the aapt2-only resource syntax that Debian's aapt (v1) rejects, links the app's and the
# libraries' resources against framework-res (R classes and the resource apk Robolectric loads) and
# writes the AAR jars to target/aars.properties for the compiler and surefire.
set -eu
out=target
mkdir -p "$out/aars" "$out/generated-sources/r" "$out/tmp"
jars=(); res=(); pkgs=()
IFS=':' read -ra list <<< "$1"
for a in "${list[@]}"; do
  d="$out/aars/$(basename "$a" .aar)"
  if [ ! -f "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
         s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
         s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
    fi
    touch "$d/.unpacked"
  fi
  [ -f "$d/classes.jar" ] && jars+=("$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
apk="$out/resources.ap_"
if [ ! -f "$apk" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml stubs/res -newer "$apk" | head -1)" ]; then
  rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
  extra=$(IFS=':'; echo "${pkgs[*]}")
  aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res -S stubs/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
    -J "$out/generated-sources/r" -F "$apk"
fi
{ echo "aar.jars=$(IFS=':'; echo "${jars[*]}")"; echo "aar.jars.list=$(IFS=','; echo "${jars[*]}")"; } > "$out/aars.properties"
