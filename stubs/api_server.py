#!/usr/bin/env python3
"""Stand-in for the club's API server, which can't be had here: a small working server.

Usage: api_server.py PORT [DATA_DIR]   (DATA_DIR defaults to stubs/data)

GET /umbraco/api/<path> answers with DATA_DIR/<path, lower case, "/" as "_">.json, e.g.
Main/GetBoardOfDirector -> main_getboardofdirector.json. In it, {base} becomes this server's
address and {today+N} / {today-N} the date N days from today, so match dates stay around now.
GET /media/<file> serves DATA_DIR/media/<file>.
POST /umbraco/api/contactus/insert takes a fan club form (name, emailAddress, phone), stores the
ones it accepts and answers {"IsSuccess", "Message"}; a form with an empty field is refused.
"""
import datetime
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

API = "/umbraco/api/"
FAN_CLUB_INSERTS = []


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        path = self.path.split("?")[0]
        if path.startswith("/media/"):
            return self.send_file(os.path.join(DATA, "media", os.path.basename(path)), "image/png")
        if not path.startswith(API):
            return self.send_error(404)
        name = path[len(API):].lower().replace("/", "_") + ".json"
        self.send_file(os.path.join(DATA, name), "application/json")

    def do_POST(self):
        if self.path.lower() != API + "contactus/insert":
            return self.send_error(404)
        form = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        if all(str(form.get(key) or "").strip() for key in ("name", "emailAddress", "phone")):
            FAN_CLUB_INSERTS.append(form)
            answer = {"IsSuccess": True, "Message": "Başvurunuz alındı."}
        else:
            answer = {"IsSuccess": False, "Message": "Lütfen tüm alanları doldurun."}
        self.send_body(json.dumps(answer, ensure_ascii=False).encode(), "application/json")

    def send_file(self, file, content_type):
        if not os.path.isfile(file):
            return self.send_error(404)
        with open(file, "rb") as f:
            body = f.read()
        if content_type == "application/json":
            base = "http://%s:%d" % self.server.server_address[:2]
            text = body.decode().replace("{base}", base)
            body = re.sub(r"\{today([+-]\d+)\}", lambda m: (datetime.date.today() + datetime.timedelta(
                days=int(m.group(1)))).isoformat(), text).encode()
        self.send_body(body, content_type)

    def send_body(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type + ("; charset=utf-8" if "json" in content_type else ""))
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("club API stub on http://127.0.0.1:%d%s serving %s" % (server.server_address[1], API, DATA), flush=True)
    server.serve_forever()
