#!/usr/bin/env bash
# Runs Maven after the Android library step, which must exist before Maven resolves the merged jar:
#   ./build.sh test    (any Maven goals and options)
set -euo pipefail
cd "$(dirname "$0")"
python3 tools/prepare_build.py
exec mvn -B "$@"
