#!/usr/bin/env bash
# What Maven can't do for this Android app, run by the pom before compiling: unpacks the AARs that
# the dependency plugin copied to target/aar (the support library into target/classes, the test
# ones into target/test-classes), compiles src/main/res with Debian's aapt into R.java files and a
# resource APK, and tells Robolectric where that APK and the manifest are.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  case $(basename "$dir") in
    androidx.test*) out=$target/test-classes ;;
    *) out=$target/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$out"; fi
  done
  [ "$out" = "$target/classes" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    # appcompat-v7 goes first, so its resources win over the libraries under it.
    case $dir in
      *appcompat-v7) res=(-S "$dir/res" "${res[@]}") ;;
      *) res+=(-S "$dir/res") ;;
    esac
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixdatra.civilcalculator
EOF
