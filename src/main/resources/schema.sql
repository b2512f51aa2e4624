CREATE EXTENSION IF NOT EXISTS postgis;

CREATE TABLE IF NOT EXISTS data_center (
    id varchar(64) PRIMARY KEY,
    name varchar(255),
    type integer,
    url varchar(1024),
    username varchar(255),
    password varchar(255)
);

CREATE TABLE IF NOT EXISTS data_object (
    id varchar(64) PRIMARY KEY,
    name varchar(255),
    dataname varchar(255),
    datasourceid varchar(64),
    type integer,
    srid integer,
    shape varchar(255),
    primarykey varchar(255)
);

CREATE TABLE IF NOT EXISTS data_interface (
    id varchar(64) PRIMARY KEY,
    name varchar(255),
    method integer
);

CREATE TABLE IF NOT EXISTS interface_param (
    id varchar(64) PRIMARY KEY,
    rel_id varchar(64),
    name varchar(255),
    type integer,
    mark integer
);

CREATE TABLE IF NOT EXISTS enum_value (
    id varchar(64) PRIMARY KEY,
    name varchar(255)
);

CREATE TABLE IF NOT EXISTS enum_domain (
    id varchar(64) PRIMARY KEY,
    rid varchar(64),
    code varchar(255),
    name varchar(255)
);

CREATE TABLE IF NOT EXISTS map_service (
    id varchar(64) PRIMARY KEY,
    name varchar(255),
    type integer,
    url varchar(1024),
    servicename varchar(255)
);

CREATE TABLE IF NOT EXISTS query_item (
    id varchar(64) PRIMARY KEY,
    name varchar(255),
    time varchar(64)
);

CREATE TABLE IF NOT EXISTS query_info (
    id varchar(64) PRIMARY KEY,
    state integer,
    ip varchar(64),
    starttime timestamp,
    replytime timestamp,
    updatetime timestamp
);

CREATE TABLE IF NOT EXISTS user_info (
    id varchar(64) PRIMARY KEY,
    username varchar(255) UNIQUE,
    password varchar(255),
    state integer
);

CREATE TABLE IF NOT EXISTS region_detail (
    xzqdm varchar(64) PRIMARY KEY,
    xzqmc varchar(255),
    level integer,
    geom geometry(Geometry, 4490)
);

CREATE TABLE IF NOT EXISTS region_correct (
    id varchar(64) PRIMARY KEY,
    angel double precision,
    scale double precision,
    xoff double precision,
    yoff double precision,
    xzqdm varchar(64),
    angel_r double precision,
    scale_r double precision,
    xoff_r double precision,
    yoff_r double precision
);
