#!/usr/bin/env bash
# The Android part of the build, run by pom.xml in generate-sources:
#  1. unpacks each AAR once: its classes onto the main or test class path, its res fixed for aapt v1;
#  2. stages the app's res (navigation graphs become xml resources, aapt v1 has no navigation type);
#  3. links the app's and the AARs' res with Debian's aapt into target/resources.ap_ and R;
#  4. writes an R class for each library package (tools/GenR.java) and Robolectric's test_config.
# Usage: tools/android-resources.sh APP_PACKAGE BASEDIR
set -euo pipefail
PKG=$1
cd "$2"
T=target X=target/aars/x GEN=target/generated-sources/aapt
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$X" "$T/classes" "$T/test-classes" "$GEN"

# 1. AARs
for aar in "$T"/aars/all/*.aar; do
  name=$(basename "$aar" .aar) dir=$X/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  out=$T/test-classes
  [ -f "$T/aars/main/$name.aar" ] && out=$T/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  rm -rf "$out/META-INF/versions" "$out/META-INF/MANIFEST.MF" "$out"/META-INF/*.SF "$out"/META-INF/*.RSA "$out/module-info.class"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item name="\1" type="id"/>|g' \
      -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
      -e 's|<dimen name="([^"]*)">([^<]*%)</dimen>|<item type="dimen" name="\1">\2</item>|g'
  fi
  touch "$dir/.done"
done

# 2. the app's res, staged
rm -rf "$T/app-res" && cp -r src/main/res "$T/app-res"
if [ -d "$T/app-res/navigation" ]; then
  mkdir -p "$T/app-res/xml" && mv "$T"/app-res/navigation/*.xml "$T/app-res/xml/" && rmdir "$T/app-res/navigation"
fi
find "$T/app-res" -name '*.xml' -print0 | xargs -0 -r sed -i 's|@navigation/|@xml/|g'
res_dirs=()
for dir in "$X"/*/res; do [ -n "$(ls -A "$dir")" ] && res_dirs+=(-S "$dir"); done
# every @+id declared up front, so that a forward @id/x links
mkdir -p "$T/app-res/values"
{ echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$T/app-res" "$X"/*/res --include='*.xml' || true; } | sort -u \
    | sed -E 's|@\+id/(.*)|  <item name="\1" type="id"/>|'
  echo '</resources>'; } > "$T/app-res/values/zz_generated_ids.xml"

# 3. aapt link
aapt package -f -x -M tools/android-extra/AndroidManifest.xml -S tools/android-extra/res -I "$FW" \
  -F "$T/android-extra.apk" 2>&1 | { grep -v -e 'ResourceType W' || true; }
rm -rf "$GEN" "$T/resources.ap_" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S "$T/app-res" "${res_dirs[@]}" -I "$FW" -I "$T/android-extra.apk" -J "$GEN" \
  --output-text-symbols "$T" -F "$T/resources.ap_" 2>&1 | { grep -v -e 'ResourceType W' || true; }
[ -f "$T/resources.ap_" ]
rfile=$GEN/${PKG//.//}/R.java
nav=$({ grep -E '^int xml ' "$T/R.txt" || true; } | while read -r _ _ name id; do
  if [ -f "src/main/res/navigation/$name.xml" ]; then echo "    public static final int $name=$id;"; fi; done)
if [ -n "$nav" ]; then
  sed -i '$d' "$rfile" && printf '    public static final class navigation {\n%s\n    }\n}\n' "$nav" >> "$rfile"
fi

# 4. library R classes and Robolectric's config
libs=()
for dir in "$X"/*; do
  [ -s "$dir/R.txt" ] || continue
  lib=$(sed -n -E 's/.*<manifest[^>]* package="([^"]+)".*/\1/p; s/^\s*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$lib" ] && [ "$lib" != "$PKG" ] && libs+=("$lib=$dir/R.txt")
done
java tools/GenR.java "$T/R.txt" "$GEN" "${libs[@]}"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOF
