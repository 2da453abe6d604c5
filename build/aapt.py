#!/usr/bin/env python3
"""Runs Debian's aapt over the app's manifest and res/ plus every unpacked AAR's res/: writes the R
classes (the app's and one per library package) and the resource apk that Robolectric loads.
Usage: aapt.py APP_DIR(src/main) AAR_DIR GEN_DIR AP_FILE"""
import os, re, subprocess, sys

app, aars, gen, ap = sys.argv[1:5]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(app, 'AndroidManifest.xml'),
       '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen, '-F', ap]
if os.path.isdir(os.path.join(app, 'res')):
    cmd += ['-S', os.path.join(app, 'res')]
packages = []
for name in sorted(os.listdir(aars)):
    d = os.path.join(aars, name)
    if os.path.isdir(os.path.join(d, 'res')):
        cmd += ['-S', os.path.join(d, 'res')]
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    if m and m.group(1) not in packages:
        packages.append(m.group(1))
cmd += ['--extra-packages', ':'.join(packages)]
os.makedirs(gen, exist_ok=True)
os.makedirs(os.path.dirname(ap), exist_ok=True)
sys.exit(subprocess.call(cmd))
