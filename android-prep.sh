#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied
# the AARs to target/aars/{main,test}. Does what the Android Gradle plugin would do:
#   - unpacks every AAR; its classes.jar (and libs/*.jar) go to target/classes (test AARs: target/test-classes)
#   - links app res + every library res with aapt (API 29 framework-res.apk) into target/resources.ap_
#   - generates R.java for the app package and a small R for every library package that has resources
#   - writes com/android/tools/test_config.properties so Robolectric finds manifest + resources apk
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
APP_PACKAGE=com.raldevan.imagetopdf

command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-prep.sh: needs Debian packages: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_args=(-S src/main/res)
pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out" ; done
    [ $scope = test ] && continue
    if [ -d "$d/res" ]; then
      # AAPT2-isms that aapt v1 rejects: <id name=".."/>, format="" on android: attrs,
      # and forward references to ids (@id/x before @+id/x)
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$d/res")
    fi
    # a library needs an R class iff its R.txt lists symbols
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
set +x

# Library R classes: instead of aapt's --extra-packages (a full 2 MB copy of R.java per package),
# each library gets a tiny R whose nested classes extend the app's (made non-final); the JVM
# resolves getstatic androidx/appcompat/R$attr.x through the superclass.
APP_R=$T/generated-sources/r/${APP_PACKAGE//.//}/R.java
kinds=$(sed -n 's/^ *public static final class \([a-z_]*\) {.*/\1/p' "$APP_R")
sed -i 's/^\( *\)public static final class /\1public static class /' "$APP_R"
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $APP_PACKAGE.R.$k {}"; done
    echo "}"
  } > "$T/generated-sources/r/${pkg//.//}/R.java"
done

# Robolectric (binary resources) reads exactly these three keys
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$APP_PACKAGE
EOF

# copy-dependencies never deletes, so drop the copies: a changed AAR version must not leave the old one behind
rm -rf "$T/aars"
