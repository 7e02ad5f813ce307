#!/bin/bash
# 启动: 招聘服务端的替身, 然后在 Robolectric 中运行 GuideActivity, 打印显示的界面并保存截图 target/start.png
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-18080}
bash stubs/server/run.sh $port > target-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; pkill -f "server.JobsServer $port" 2>/dev/null || true' EXIT
for i in $(seq 1 120); do
	(exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && break
	kill -0 $server 2>/dev/null || { cat target-server.log; exit 1; }
	sleep 1
done
mvn -q -B test -Dtest=Start -Dserver.port=$port -Dsurefire.failIfNoSpecifiedTests=false "$@" | grep -v "^\[Robolectric\] WARN"
