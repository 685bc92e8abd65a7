#!/usr/bin/env bash
# Resources for the build, run by Maven at generate-sources (after the AARs are copied into target/aars):
# puts each AAR's classes on the class path, compiles src/main/res with the AARs' res/ into the resource
# package that Robolectric loads, and generates R for the app, its SDKs and the support libraries.
# Usage: bash tools/aapt.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
target=$PWD/target
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=() packages=(com.nordetix.ad com.nordetix.apps)
for file in "$target"/aars/*.aar; do
	name=$(basename "$file" .aar) aar=$target/aars/$(basename "$file" .aar)/
	rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
	# AARs that only the tests use (Robolectric's androidx.test) go to surefire's extra class path
	case "$name" in androidx.test.*) dest=$target/test-aar-classes ;; *) dest=$target/classes ;; esac
	for jar in "$aar"classes.jar "$aar"libs/*.jar; do
		[ -f "$jar" ] && (cd "$dest" && jar xf "$jar" && rm -rf META-INF)
	done
	[ "$dest" = "$target/classes" ] || continue
	[ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] && res_args+=(-S "$aar"res)
	pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
	[ -n "$pkg" ] && packages+=("$pkg")
done

mkdir -p "$target/res-empty"
aapt package -f -m --auto-add-overlay --no-version-vectors \
	-M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
	-I "$framework" -J "$target/generated-sources/r" \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" \
	-F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$target/res-empty
android_custom_package=com.torterel.clearmaster
PROPS
