#!/bin/bash
# 启动: 招聘服务端的替身, 然后在 Robolectric 中运行 GuideActivity, 打印显示的界面并保存截图 target/start.png
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-18080}
source .ci/prepare
mvn -q -B test -Dtest=Start -Dserver.port=$port -Dsurefire.failIfNoSpecifiedTests=false "$@" | grep -v "^\[Robolectric\] WARN"
