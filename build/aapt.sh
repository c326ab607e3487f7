#!/usr/bin/env bash
# Makes R (and R2), the libraries' R classes and the resource apk that Robolectric reads, with Debian's aapt.
# Usage: aapt.sh PROJECT_DIR BUILD_DIR
set -euo pipefail
P=$1; B=$2
FW=/usr/share/android-framework-res/framework-res.apk
res_args=(-S "$P/src/main/res")
pkgs=()
for d in "$P"/target/aar/*/; do
  [ -d "$d/res" ] || continue
  if [ ! -f "$d/.mended" ]; then
    # aapt (v1) reads neither <id name=""/> in values nor a format on android: attributes inside a styleable
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    touch "$d/.mended"
  fi
  res_args+=(-S "$d/res")
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.activity's R$id stands in src/main/java
  [ -n "$pkg" ] && [ "$pkg" != androidx.activity ] && pkgs+=("$pkg")
done
gen="$B/generated-sources/r"
mkdir -p "$gen" "$B/test-classes/com/android/tools"
assets=()
[ -d "$P/src/main/assets" ] && assets=(-A "$P/src/main/assets")
# R8 merged these libraries' R into the app's: the code reads app resources through them
pkgs+=(com.valtazo.library com.lihang)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$P/src/main/AndroidManifest.xml" -I "$FW" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$B/resources.ap_"
R="$gen/com/lantelor/lovespouse/R.java"
sed -e 's/public final class R {/public final class R2 {/' "$R" > "$gen/com/lantelor/lovespouse/R2.java"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_resources=$P/src/main/res
android_merged_assets=$P/src/main/assets
android_resource_apk=$B/resources.ap_
android_custom_package=com.lantelor.lovespouse
PROPS
