#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource of the committed R.java that the
linked resources define (app res and library res) to the id R.java gives it. Run after adding
resources: python3 scripts/public_xml.py (it links once without public.xml to see what is defined)."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PUBLIC = os.path.join(ROOT, "src", "main", "res", "values", "public.xml")
R_JAVA = os.path.join(ROOT, "src", "main", "java", "com", "normevan", "app", "R.java")

if os.path.exists(PUBLIC):
    os.remove(PUBLIC)
subprocess.run([sys.executable, os.path.join(ROOT, "scripts", "prepare_android.py"), "--link-only"], check=True)
dump = subprocess.run(["aapt", "dump", "resources", os.path.join(ROOT, "target", "resources.ap_")],
                      capture_output=True, text=True, check=True).stdout
defined = set(re.findall(r"spec resource 0x[0-9a-f]+ com\.normevan\.app:(\w+)/([\w.]+):", dump))

lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
kind = None
for line in open(R_JAVA, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
    if m:
        name = m.group(1).replace("_", ".") if kind == "style" else m.group(1)
        if (kind, name) in defined:
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, int(m.group(2)) & 0xFFFFFFFF))
lines += ["</resources>", ""]
with open(PUBLIC, "w", encoding="utf-8") as fh:
    fh.write("\n".join(lines))
print("pinned", len(lines) - 3, "resources")
