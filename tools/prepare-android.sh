#!/usr/bin/env bash
# Build step that Maven runs at generate-sources (see pom.xml): puts the classes of each AAR on the
# class path, and makes R classes and the resource table with Debian's aapt.
# Usage: tools/prepare-android.sh AAR_FOLDER FRAMEWORK_RES_APK (Maven copies the AARs to AAR_FOLDER)
#  - Maven puts no AAR's classes on a class path: each AAR's classes.jar (and libs/*.jar) is
#    unpacked into target/classes, which the compilers and the tests read.
#  - aapt links src/main/res with the AARs' res (copied by tools/fixres.py into aapt 1's forms) and
#    writes an R class for the app's packages and each AAR's package to
#    target/generated-sources/r, and the resource table to target/resources.ap_.
#  - Robolectric finds the manifest, the table and the assets through
#    target/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
aars=$1
framework=$2
target=$PWD/target
app_packages=com.ixtenix.talkingfriends:com.ixtenix.talkinggingerfree:com.ixtenix.felis.loadingscreen:com.ixtenix.felis.videogallery.jw:com.ixtenix.felis.usersupport:com.ixtenix.felis.ixbenia:app.pangasing.talkingfriends:com.ixtenix.felis.permissions

mkdir -p "$target/classes" "$target/aar" "$target/aar-res"
if [ ! -s "$target/framework-attrs.txt" ]; then
  aapt dump resources "$framework" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sort -u > "$target/framework-attrs.txt"
fi

res_dirs=()
packages=$app_packages
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir" "$target/aar-res/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      python3 tools/fixres.py "$dir/res" "$target/aar-res/$name" "$target/framework-attrs.txt"
    fi
    touch "$dir/.done"
  fi
  if [ -d "$target/aar-res/$name" ]; then
    res_dirs+=(-S "$target/aar-res/$name")
    packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  "${assets[@]}" -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
PROPS
