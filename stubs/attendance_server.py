#!/usr/bin/env python3
"""Stand-in for the attendance API server that Config.CUSLIST and Config.OBJECTNAME name.

python3 stubs/attendance_server.py PORT [DATA.json] listens on 127.0.0.1 (PORT 0 takes a free
port) and prints its base URL. DATA.json (stubs/attendance.json by default) holds "attendance"
rows and "objects", each with the employee_code they belong to.
  GET /api/get_attendance?employee_code=N  JSON array of N's rows, with duration computed (H:MM)
  GET /api/get_object?employee_code=N      JSON array of {"name": ...} for N's objects
Any other path answers 404.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit


def minutes(time):
    hours, mins = time.split(":")[:2]
    return int(hours) * 60 + int(mins)


def duration(checkin, checkout):
    """Time between check-in and check-out as H:MM; empty while not checked out."""
    if not checkout:
        return ""
    return "%d:%02d" % divmod(minutes(checkout) - minutes(checkin), 60)


def attendance(data, code):
    fields = ("emp_name", "object_id", "date", "checkin_time", "checkout_time")
    return [dict({f: row.get(f, "") for f in fields}, duration=duration(row["checkin_time"], row.get("checkout_time")))
            for row in data["attendance"] if row["employee_code"] == code]


def objects(data, code):
    return [{"name": o["name"]} for o in data["objects"] if o["employee_code"] == code]


ROUTES = {"/api/get_attendance": attendance, "/api/get_object": objects}


def handler(data):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlsplit(self.path)
            route = ROUTES.get(url.path)
            if route is None:
                self.send_error(404)
                return
            code = parse_qs(url.query).get("employee_code", [""])[0]
            body = json.dumps(route(data, code)).encode()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

    return Handler


def main():
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "attendance.json")
    with open(path) as f:
        data = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), handler(data))
    print("http://127.0.0.1:%d/" % server.server_port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
