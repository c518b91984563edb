#!/usr/bin/env bash
# Builds the app and launches it under Robolectric: ./start.sh [URL] [PNG path, default target/screen.png]
set -euo pipefail
cd "$(dirname "$0")"
exec ./build.sh -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dlaunch.url="${1:-}" -Dlaunch.png="${2:-target/screen.png}" -Dlaunch.seconds="${LAUNCH_SECONDS:-5}"
