#!/usr/bin/env bash
# Build helper, run by Maven before compiling: turns the AARs that Maven copied to target/aars
# into what javac and Robolectric read. Each AAR's classes go to target/classes (jetified first
# where the AAR is built on the support library), and Debian's aapt compiles the app's res/ with
# every library's res/ into R (app and library packages) and the resource apk Robolectric loads.
# Argument: the class path of jetifier-processor.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res-libs
mkdir -p $T/aar $T/res-libs $T/classes $T/generated-sources/r
java -cp "$1" build/Jetify.java $T/aars/pagerslidingtabstrip-1.0.1.aar $T/aar/pagerslidingtabstrip-1.0.1.aar
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  [ -f "$T/aar/$n.aar" ] && a="$T/aar/$n.aar"
  mkdir -p "$T/aar/$n" && unzip -qo "$a" -d "$T/aar/$n"
  for j in "$T/aar/$n/classes.jar" "$T/aar/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'
  done
done
res=(-S src/main/res); pkgs=()
for d in $T/aar/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/res-libs/$n"
    find "$T/res-libs/$n" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$T/res-libs/$n")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$extra" -I $FRAMEWORK -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.alravik.mobile
PROPS
