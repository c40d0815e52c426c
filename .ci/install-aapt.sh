#!/usr/bin/env bash
# Debian packages for the Android resource step (android-res.sh): aapt (v1, 1:10.0.0+r36),
# android-framework-res (framework-res.apk of Android 10, for aapt -I) and unzip.
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends "${need[@]}"
fi

