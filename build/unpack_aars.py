#!/usr/bin/env python3
"""Unpacks each AAR under TARGET/aars into TARGET/aar/<name>/ and merges their classes into
TARGET/libs-classes.jar (androidx.test's into TARGET/libs-testclasses.jar). Usage: unpack_aars.py TARGET"""
import os, sys, zipfile

TEST_ONLY = ('monitor', 'espresso-idling-resource')

def merge(out, jars):
    seen = set()
    with zipfile.ZipFile(out, 'w', zipfile.ZIP_DEFLATED) as z:
        for j in jars:
            with zipfile.ZipFile(j) as src:
                for e in src.infolist():
                    if e.filename in seen or e.filename.startswith('META-INF/') or e.is_dir():
                        continue
                    seen.add(e.filename)
                    z.writestr(e.filename, src.read(e))

target = sys.argv[1]
main, test = [], []
for f in sorted(os.listdir(os.path.join(target, 'aars'))):
    name = f[:-4]
    dest = os.path.join(target, 'aar', name)
    with zipfile.ZipFile(os.path.join(target, 'aars', f)) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')] if os.path.exists(os.path.join(dest, 'classes.jar')) else []
    libdir = os.path.join(dest, 'libs')
    if os.path.isdir(libdir):
        jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith('.jar')]
    (test if name in TEST_ONLY else main).extend(jars)
merge(os.path.join(target, 'libs-classes.jar'), main)
merge(os.path.join(target, 'libs-testclasses.jar'), test)
