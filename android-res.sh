#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar (main) and target/aar-test (test),
# puts their classes on the class path, runs aapt, writes Robolectric's test config.
set -eu
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
for aar in $T/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qqo "$aar" classes.jar -d $T/aar-x/test && unzip -qqo $T/aar-x/test/classes.jar -d $T/test-classes
done
S=""; P=""
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qqo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d $T/classes; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    S="$S -S $d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
    # a package whose R.java the app writes by hand gets no generated R
    [ -f "src/main/java/$(echo "$pkg" | tr . /)/R.java" ] || P="$P:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_
# aapt v1 aborts ("First type is not attr!") unless attr is type 0x01, but the hand-written
# androidx/cardview/R.java needs attr = 0x7f03: public.xml puts a bool at 0x7f03, and the
# types 0x01 and 0x03 are swapped here in resources.arsc, every compiled XML and every R.java.
python3 - $T/resources.ap_ $T/generated-sources/r <<'PYEOF'
# swap resource type ids 0x01 <-> 0x03 of package 0x7f in an aapt-built apk and its R.java files
import os, re, struct, sys, zipfile
A, B = 1, 3
def m(v):
    if v >> 24 == 0x7f:
        t = (v >> 16) & 0xff
        if t in (A, B): return (v & 0xff00ffff) | ((B if t == A else A) << 16)
    return v
def fix_value(b, o):               # Res_value at o: size u16, res0 u8, dataType u8, data u32
    if b[o + 3] in (1, 2, 7, 8):
        struct.pack_into('<I', b, o + 4, m(struct.unpack_from('<I', b, o + 4)[0]))
def u32(b, o): return struct.unpack_from('<I', b, o)[0]
def fix_xml(b):
    o = struct.unpack_from('<H', b, 2)[0]
    while o < len(b):
        typ, hs, size = struct.unpack_from('<HHI', b, o)
        if typ == 0x0180:                                  # resource map
            for p in range(o + hs, o + size, 4): struct.pack_into('<I', b, p, m(u32(b, p)))
        elif typ == 0x0102:                                # start element
            e = o + hs
            astart, asize, acount = struct.unpack_from('<HHH', b, e + 8)
            for i in range(acount):
                fix_value(b, e + astart + i * asize + 12)
        o += size
def fix_arsc(b):
    o = struct.unpack_from('<H', b, 2)[0]
    while o < len(b):
        typ, hs, size = struct.unpack_from('<HHI', b, o)
        if typ == 0x0200: fix_pkg(b, o, hs, size)
        o += size
def fix_pkg(b, po, phs, psize):
    if u32(b, po + 8) != 0x7f: return
    ts = po + u32(b, po + 8 + 4 + 256)                     # typeStrings pool
    shs = struct.unpack_from('<H', b, ts + 2)[0]
    p0, p1 = ts + shs + 4 * (A - 1), ts + shs + 4 * (B - 1)
    x, y = u32(b, p0), u32(b, p1)
    struct.pack_into('<I', b, p0, y); struct.pack_into('<I', b, p1, x)
    struct.pack_into('<I', b, ts + 16, u32(b, ts + 16) & ~1)   # clear SORTED flag
    o = po + phs
    while o < po + psize:
        typ, hs, size = struct.unpack_from('<HHI', b, o)
        if typ in (0x0201, 0x0202):
            t = b[o + 8]
            if t in (A, B): b[o + 8] = B if t == A else A
        if typ == 0x0201:
            n, start = u32(b, o + 12), u32(b, o + 16)
            for i in range(n):
                off = u32(b, o + hs + 4 * i)
                if off == 0xffffffff: continue
                e = o + start + off
                esize, flags = struct.unpack_from('<HH', b, e)
                if flags & 1:                               # complex: map entry
                    struct.pack_into('<I', b, e + 8, m(u32(b, e + 8)))
                    cnt = u32(b, e + 12)
                    for k in range(cnt):
                        mo = e + esize + 12 * k
                        struct.pack_into('<I', b, mo, m(u32(b, mo)))
                        fix_value(b, mo + 4)
                else:
                    fix_value(b, e + esize)
        o += size
apk, gen = sys.argv[1], sys.argv[2]
zin = zipfile.ZipFile(apk); tmp = apk + '.tmp'
with zipfile.ZipFile(tmp, 'w') as zout:
    for info in zin.infolist():
        d = bytearray(zin.read(info))
        if info.filename == 'resources.arsc': fix_arsc(d)
        elif info.filename.endswith('.xml') and d[:2] == b'\x03\x00': fix_xml(d)
        zout.writestr(info, bytes(d))
zin.close(); os.replace(tmp, apk)
pat = re.compile(r'0x7f0([%d%d])([0-9a-f]{4})' % (A, B))
for root, _, files in os.walk(gen):
    for f in files:
        if f == 'R.java':
            p = os.path.join(root, f); s = open(p).read()
            open(p, 'w').write(pat.sub(lambda mo: '0x7f0%d%s' % (B if int(mo.group(1)) == A else A, mo.group(2)), s))
PYEOF
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.wellarex.tftcompanion
EOF
