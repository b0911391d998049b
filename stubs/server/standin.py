#!/usr/bin/env python3
"""Stand-in for the app's servers, which can't be had here (not rebuilt): the club API, NAM GraphQL, the
video media host, the Storyteller API, the FCBWorld server (with Parse under /parse/), RevenueCat and the
older club client's messaging server.
It answers each request from the data files beside it and computes no answer of its own.

    python3 stubs/server/standin.py        (then: mvn -B test -Dtest=StartLauncher -Pstandin)

Each server listens on its own port of this machine (the pom's profile `standin` points the app's
settings there) and reads data/<server>/. A request for /a/b?k=v takes the first file that exists of
  data/<server>/a/b@<its whole query, parameters sorted>.json
  data/<server>/a/b@k=v.json              (each parameter, in sorted order)
  data/<server>/a/b.json, data/<server>/a/b (any extension, e.g. .mp4), data/<server>/a/b/index.json
and a segment with no file or folder of its own takes one named _ (an id the app makes up, e.g. RevenueCat's
anonymous user: data/revenuecat/v1/subscribers/_.json).
NAM GraphQL (POST /graphql) is read by the query's operation: data/nam/<operationName>@<var>=<value>.json
for each of its variables, then data/nam/<operationName>.json. A write (POST, PUT, PATCH, DELETE) with
no file of its own gets the plain success 200 {}; a read with none gets 404.
The messaging server takes a command as POST /<code> with its rows (a JSON array of arrays) and answers
data/messaging/<code>@0=<cell>&1=<cell>... .json for the first row's cells (whole, then each, as above), else
data/messaging/<code>.json: the answer's rows, or an error {"error": code, "message": text}; with no file,
no rows ([]). The commands it has for the app (1012, which the app asks for every 5 s) are the rows of the files
a run adds to data/messaging/1012/ (a row each: the command's code, then its cells), each file served once."""
import json
import mimetypes
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, unquote, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
PUSHED = set()  # the files of data/messaging/1012/ already served
PUSH_LOCK = threading.Lock()
SERVERS = {"fcb": 18189, "storyteller": 18191, "club": 18193, "nam": 18194, "media": 18195, "revenuecat": 18196, "messaging": 18197}


def safe(value):
    return str(value).replace("/", "_")


def find(server, path, params):
    """The data file for a request: its path with the query (whole, then each parameter), then the path alone.
    A path segment with no file or folder of its own takes one named _ in its place (an id the app makes up)."""
    segments = [safe(unquote(p)) for p in path.split("/") if p]
    folder = os.path.join(DATA, server)
    for segment in segments[:-1]:
        wildcard = not os.path.isdir(os.path.join(folder, segment)) and os.path.isdir(os.path.join(folder, "_"))
        folder = os.path.join(folder, "_" if wildcard else segment)
    if not segments:
        return path_file(folder, params)
    return path_file(os.path.join(folder, segments[-1]), params) or path_file(os.path.join(folder, "_"), params)


def path_file(base, params):
    pairs = sorted((k, safe(v)) for k, v in params)
    names = []
    if pairs:
        names.append(base + "@" + "&".join(f"{k}={v}" for k, v in pairs) + ".json")
        names += [base + f"@{k}={v}.json" for k, v in pairs]
    names += [base + ".json", base, os.path.join(base, "index.json")]
    folder = os.path.dirname(base)
    if os.path.isdir(folder):
        names += [os.path.join(folder, f) for f in sorted(os.listdir(folder))
                  if os.path.splitext(f)[0] == os.path.basename(base) and "@" not in f]
    return next((n for n in names if os.path.isfile(n)), None)


def pushed():
    """The rows of the files in data/messaging/1012/ not served yet (each file once), as an answer's body."""
    folder = os.path.join(DATA, "messaging", "1012")
    with PUSH_LOCK:
        files = [f for f in sorted(os.listdir(folder)) if f not in PUSHED] if os.path.isdir(folder) else []
        PUSHED.update(files)
    rows = [row for f in files for row in json.load(open(os.path.join(folder, f)))]
    return json.dumps(rows).encode(), files


class Handler(BaseHTTPRequestHandler):
    server_name = ""

    def answer(self, file, write):
        if isinstance(file, tuple):
            (body, file), status, kind = file, 200, "application/json"
        elif file is None and write:
            body, status, kind = b"[]" if self.server_name == "messaging" else b"{}", 200, "application/json"
        elif file is None:
            body, status, kind = b'{"error":"not found"}', 404, "application/json"
        else:
            with open(file, "rb") as f:
                body = f.read()
            status, kind = 200, mimetypes.guess_type(file)[0] or "application/octet-stream"
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)
        print(f"{self.server_name} {self.command} {self.label} -> {status} {file if isinstance(file, list) else os.path.relpath(file, DATA) if file else ''}", flush=True)

    def request_file(self):
        url = urlsplit(self.path)
        self.label = self.path
        params = parse_qsl(url.query, keep_blank_values=True)
        if self.server_name == "nam" and self.command == "POST":
            length = int(self.headers.get("Content-Length") or 0)
            query = json.loads(self.rfile.read(length) or b"{}")
            variables = [(k, json.dumps(v) if isinstance(v, (dict, list)) else v) for k, v in (query.get("variables") or {}).items()]
            self.label = f"{self.path} {query.get('operationName')} {dict(variables)}"
            return find("nam", query.get("operationName") or "", variables)
        if self.server_name == "messaging":
            rows = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"[]")
            cells = [(str(i), json.dumps(c) if isinstance(c, (dict, list, bool)) or c is None else c) for i, c in enumerate(rows[0] if rows else [])]
            self.label = f"{self.path} {rows}"
            return pushed() if url.path == "/1012" else find("messaging", url.path, cells)
        if self.headers.get("Content-Length"):
            self.rfile.read(int(self.headers["Content-Length"]))
        return find(self.server_name, url.path, params)

    def do_GET(self):
        self.answer(self.request_file(), write=False)

    do_HEAD = do_GET

    def do_POST(self):
        self.answer(self.request_file(), write=True)

    do_PUT = do_PATCH = do_DELETE = do_POST

    def log_message(self, *args):
        pass


def serve(name, port):
    handler = type(name, (Handler,), {"server_name": name})
    ThreadingHTTPServer(("127.0.0.1", port), handler).serve_forever()


if __name__ == "__main__":
    for name, port in SERVERS.items():
        threading.Thread(target=serve, args=(name, port), daemon=True).start()
        print(f"{name}: http://127.0.0.1:{port}/", flush=True)
    try:
        threading.Event().wait()
    except KeyboardInterrupt:
        sys.exit(0)
