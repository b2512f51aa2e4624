#!/usr/bin/env python3
"""Stand-in for ArcGIS Server's REST layer description (GET .../rest/services/PATH/MapServer/LAYER?f=pjson).

Serves the layers found under a data folder: DATA/PATH/LAYER.geojson, a GeoJSON FeatureCollection.
Each answer is computed from the file: OBJECTID (esriFieldTypeOID), SHAPE (esriFieldTypeGeometry),
then each feature property typed from its values. A layer that is not there answers 404.
Usage: arcgis_server.py PORT DATA_FOLDER
"""
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LAYER_URL = re.compile(r"^/arcgis/rest/services/(.+)/MapServer/([^/?]+)(\?.*)?$")


def field_type(values):
    values = [v for v in values if v is not None]
    if values and all(isinstance(v, int) and not isinstance(v, bool) for v in values):
        return "esriFieldTypeInteger"
    if values and all(isinstance(v, (int, float)) and not isinstance(v, bool) for v in values):
        return "esriFieldTypeDouble"
    return "esriFieldTypeString"


def describe(layer_id, collection):
    names = {}
    for feature in collection.get("features", []):
        for name, value in (feature.get("properties") or {}).items():
            names.setdefault(name, []).append(value)
    fields = [{"name": "OBJECTID", "type": "esriFieldTypeOID", "alias": "OBJECTID"},
              {"name": "SHAPE", "type": "esriFieldTypeGeometry", "alias": "SHAPE"}]
    fields += [{"name": n, "type": field_type(v), "alias": n} for n, v in names.items()]
    return {"id": int(layer_id) if layer_id.isdigit() else layer_id, "name": collection.get("name", layer_id),
            "type": "Feature Layer", "fields": fields}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        match = LAYER_URL.match(self.path)
        path = match and os.path.join(DATA, match.group(1), match.group(2) + ".geojson")
        if not path or ".." in match.group(1) or not os.path.isfile(path):
            self.send_error(404)
            return
        with open(path, encoding="utf-8") as f:
            body = json.dumps(describe(match.group(2), json.load(f)), ensure_ascii=False, indent=2).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    DATA = sys.argv[2]
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
