#!/usr/bin/env bash
# Installs (when missing) and starts PostgreSQL 15 with PostGIS 3 and Redis on 127.0.0.1,
# then creates the database, its user and the postgis extension. Run as root; safe to run again.
set -e
export DEBIAN_FRONTEND=noninteractive
if ! dpkg -s postgresql postgresql-15-postgis-3 redis-server >/dev/null 2>&1; then
  apt-get update
  apt-get install -y postgresql postgresql-15-postgis-3 redis-server
fi
pg_lsclusters -h | grep -q '^15 *main' || pg_createcluster 15 main
pg_ctlcluster 15 main start 2>/dev/null || pg_lsclusters -h | grep -q '^15 *main.*online'
redis-cli ping >/dev/null 2>&1 || redis-server --bind 127.0.0.1 --daemonize yes
for i in $(seq 30); do redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
psql_su() { su postgres -c "psql -v ON_ERROR_STOP=1 -qAt $*"; }
[ "$(psql_su "-c \"SELECT 1 FROM pg_roles WHERE rolname='cloudquery'\"")" = 1 ] ||
  psql_su "-c \"CREATE USER cloudquery PASSWORD 'cloudquery'\""
[ "$(psql_su "-c \"SELECT 1 FROM pg_database WHERE datname='cloudquery'\"")" = 1 ] ||
  psql_su "-c \"CREATE DATABASE cloudquery OWNER cloudquery\""
psql_su "-d cloudquery -c \"CREATE EXTENSION IF NOT EXISTS postgis\""
