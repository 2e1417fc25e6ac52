#!/usr/bin/env bash
# The start command: runs the backend stand-in and the app in Robolectric, launches MainActivity
# and plays a short script of user actions, printing the screen's text after each step.
#   bash scripts/start.sh 'wait 2000; tap English; tap Continue; wait 1500; shot /tmp/signin.png'
# Steps: tap <text> or <x>,<y> · type <text> · back · allow · deny · pick <file>… · push <json>
# · open <title> · wait <ms> · shot <file.png>
# and the other side's: ring · hostjoins · hosthangup · hostsays · support · notify · suspend (README)
set -euo pipefail
cd "$(dirname "$0")/.."
exec bash scripts/build.sh test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dsurefire.useFile=false -DtrimStackTrace=false "-Dstart.script=${1:-}"
