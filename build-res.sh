#!/usr/bin/env bash
# Build step called from pom.xml: puts each AAR's classes on the class path, links the resources
# with Debian's aapt2 (keeping the numeric ids of the committed R classes) and tells Robolectric
# where the linked resources, manifest and assets are.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
t=$base/target
work=$t/res-work
gen=$t/generated-sources/r
rm -rf "$work" "$gen" "$t/assets"
mkdir -p "$work/flat" "$gen" "$t/classes" "$t/assets" "$t/test-classes/com/android/tools"

# Stable ids from the committed R classes; a style field such as Theme_BibleJapan is Theme.BibleJapan.
awk '/static final class [a-z]+ /{type=$5}
     /static final int [A-Za-z0-9_]+ = 0x/{name=$5; if (type=="style") gsub(/_/, ".", name);
       sub(/;/, "", $7); print "cn.landatix.biblekorean:" type "/" name " = " $7}' \
    src/main/java/cn/landatix/biblelib/R.java src/main/java/cn/landatix/biblekorean/R.java \
    | sort -u > "$work/ids.txt"

overlays=()
packages=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$t/classes"
        unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$t/classes" 2>/dev/null || true
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$t/assets/"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
        overlays+=(-R "$work/flat/$name.zip")
        packages+=(--extra-packages "$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done

cp -r src/main/assets/. "$t/assets/"
aapt2 compile --dir src/main/res -o "$work/flat/app.zip"
aapt2 link -o "$t/resources.apk" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml -A "$t/assets" --auto-add-overlay \
    --stable-ids "$work/ids.txt" --java "$gen" "${packages[@]}" "${overlays[@]}" -R "$work/flat/app.zip"
# The committed R classes of the app stay.
rm -rf "$gen/cn"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=cn.landatix.biblekorean
PROPS
