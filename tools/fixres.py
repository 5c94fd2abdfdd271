"""Copies an AAR's res folder so that Debian's aapt (aapt 1, linking against API 29) takes it.

Usage: fixres.py SRC DST FRAMEWORK_ATTRS
Newer AARs are written for aapt2. The copy turns their aapt2-only forms into aapt 1's: <id> into
<item type="id">, a percent <dimen> into a fraction item, "@id/" into "@+id/" where an id is named
before it is declared, and it drops what names a framework attribute that API 29 lacks (in
styleables, style items and XML attributes) and folders for API levels above 29. FRAMEWORK_ATTRS
lists API 29's resources as aapt dumps them ("android:attr/NAME" lines).
"""
import os, re, shutil, sys

src, dst, fwlist = sys.argv[1:4]
known = {l.strip().split("/", 1)[1] for l in open(fwlist) if l.startswith("android:attr/")}

def known_only(m):
    return m.group(0) if m.group(1) in known else ""

for dp, _, fs in os.walk(src):
    level = re.search(r"-v(\d+)$", os.path.basename(dp))
    if level and int(level.group(1)) > 29:
        continue
    for f in fs:
        p = os.path.join(dp, f)
        q = os.path.join(dst, os.path.relpath(p, src))
        os.makedirs(os.path.dirname(q), exist_ok=True)
        if not f.endswith(".xml"):
            shutil.copyfile(p, q)
            continue
        t = open(p, encoding="utf-8").read()
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
        t = t.replace('="@id/', '="@+id/')
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<attr name="android:(\w+)"\s*/>', known_only, t)
        t = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', known_only, t)
        t = re.sub(r'\s+android:(\w+)="[^"]*"', known_only, t)
        open(q, "w", encoding="utf-8").write(t)
