#!/bin/bash
# Build step: unpacks the AARs that Maven copied to target/aars, puts their classes on the
# class path, and makes R for the app and every library with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aar-res
mkdir -p $T/aar $T/aar-res $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
packages=""
resources=""
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d $T/aar/$name
  if [ -f $T/aar/$name/classes.jar ]; then
    unzip -qo $T/aar/$name/classes.jar -d $T/classes -x 'META-INF/*'
  fi
  if [ -d $T/aar/$name/res ]; then
    cp -r $T/aar/$name/res $T/aar-res/$name
    find $T/aar-res/$name -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    resources="$resources -S $T/aar-res/$name"
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/$name/AndroidManifest.xml | head -1)
  packages="$packages:$package"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $resources \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${packages#:}"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.obvitia.hiddencamera
PROPS
