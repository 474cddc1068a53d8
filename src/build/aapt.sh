#!/usr/bin/env bash
# Called by the pom at generate-sources: unpacks the AARs that Maven resolved, puts their classes on
# the class paths, links the app's and their resources with Debian's aapt into resources.ap_ and
# generates the libraries' R classes (the app's R is the committed R.java).
# Arguments: build folder, main AARs, test AARs (':'-separated).
set -euo pipefail
out=$1
cd "$(dirname "$0")/../.."
rm -rf "$out/aars" "$out/aapt"
mkdir -p "$out/aars" "$out/aapt/R" "$out/classes" "$out/test-classes"
res=()
pkgs=()
unpack() { # aar, class folder
	local d="$out/aars/$(basename "$1" .aar)" j
	unzip -qo "$1" -d "$d"
	for j in "$d"/classes.jar "$d"/libs/*.jar; do
		[ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2"
	done
	if [ -d "$d/res" ]; then
		find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
		res+=(-S "$d/res")
	fi
	pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
}
IFS=: read -r -a main <<< "${2:-}"
IFS=: read -r -a test <<< "${3:-}"
for a in "${main[@]}"; do unpack "$a" "$out/classes"; done
for a in "${test[@]}"; do unpack "$a" "$out/test-classes"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk \
	-S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
	-J "$out/aapt/R" -F "$out/resources.ap_"
rm "$out/aapt/R/europe/de/ftdevelop/aviation/solar/R.java"
