#!/usr/bin/env bash
# Builds the app and runs its tests: `bash scripts/build.sh` (or with other Maven goals, e.g. compile).
# 1. scripts/deps.py puts the Android libraries into build/repo for Maven.
# 2. build/src mirrors src/main/java and stubs/ (one source tree for Maven).
# 3. Debian's aapt makes R for the app, the core and every library, and the resource APK
#    that Robolectric reads (build/test-config).
# 4. Maven compiles and tests.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 scripts/deps.py

rm -rf build/src && mkdir -p build/src
python3 - <<'EOF'
import os
for top in ("src/main/java", "stubs"):
    for d, _, names in os.walk(top):
        for n in names:
            path = os.path.join(d, n)
            if not n.endswith((".kt", ".java")):
                continue
            dest = os.path.join("build/src", os.path.relpath(path, top))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.abspath(path), dest)
EOF

rm -rf build/generated/r && mkdir -p build/generated/r build/test-config/com/android/tools
res_args=() packages=(com.valvofen.core)
for d in build/aars/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkg=$(cat "$d/package")
  [ -n "$pkg" ] && packages+=("$pkg")
done
# framework-res.apk is API 29, which lacks the API 30 service types: aapt gets the manifest without them.
sed 's/ android:foregroundServiceType="[^"]*"//' src/main/AndroidManifest.xml > build/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M build/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J build/generated/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F build/resources.apk
cat > build/test-config/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/build/resources.apk
android_custom_package=com.valvofen.user
EOF

mvn -B -ntp -Dandroid.deps="$(cat build/deps-version)" "${@:-test}"
