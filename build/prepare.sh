#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, antrun):
#  1. unpacks the AARs (target/aar-files) and puts their classes on the class path: a fresh
#     target/classes holds them and then what the compilers write;
#  2. links the sources to compile into target/srcs: src/main/java less build/excluded.txt,
#     and stubs/;
#  3. runs aapt over src/main/res and the AARs' res/: R.java for every R package the code and
#     the AARs use, and the resource package that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-classes $T/aar
for file in $T/aar-files/*.aar; do
  aar=$T/aar/$(basename "$file" .aar)/
  stamp=$T/aar-classes/.$(basename "$file")
  [ -f "$stamp" ] && continue
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  # aapt 10 knows no <id name=".."/> tag: write it in the older <item type="id"> form.
  if [ -d "${aar}res/values" ]; then
    sed -i -E 's#<id name="([^"]+)" ?/>#<item type="id" name="\1"/>#g' "${aar}"res/values/*.xml
  fi
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/aar-classes >/dev/null; fi
  done
  touch "$stamp"
done
# A fresh class output each build, so that no class of a file excluded since stays behind.
rm -rf $T/classes && cp -al $T/aar-classes $T/classes

rm -rf $T/srcs && mkdir -p $T/srcs
cp -rs "$PWD/src/main/java/." $T/srcs/
if [ -d stubs ]; then cp -rs "$PWD/stubs/." $T/srcs/; fi
if [ -f build/excluded.txt ]; then
  { grep -vE '^\s*(#|$)' build/excluded.txt || true; } | sed "s|^|$T/srcs/|" | xargs -r rm -f
fi

res=(-S src/main/res)
pkgs=$(grep -vE '^\s*(#|$)' build/r-packages.txt | tr '\n' ':')
for aar in $T/aar/*/; do
  if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ]; then
    res+=(-S "${aar}res")
    pkgs+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1):
  fi
done
mkdir -p $T/srcs $T/assets
# The app's own assets (src/main/assets) go into the package and to Robolectric.
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A $T/assets \
  -I $FRAMEWORK -J $T/srcs --extra-packages "${pkgs%:}" -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
PROPS
