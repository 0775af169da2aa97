#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path and links
the app's resources with every library's resources through Debian's aapt (aapt1).

aapt1 insists that attr is resource type 0x01, while the committed R.java gives anim 0x01 and
attr 0x04. So the app's public.xml is linked with those two types swapped, and the linked output
(resources.arsc, binary XML, generated library R.java) is swapped back afterwards.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
GEN = os.path.join(TARGET, "generated-sources", "r")
APP_RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
APK = os.path.join(TARGET, "resources.ap_")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def swap_type(v):
    """Swaps resource types 0x01 and 0x04 of package 0x7f in an id."""
    if (v >> 24) == 0x7F:
        t = (v >> 16) & 0xFF
        if t in (1, 4):
            return (v & 0xFF00FFFF) | ((5 - t) << 16)
    return v


def unpack_aars():
    os.makedirs(CLASSES, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(AARS)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(UNPACKED, name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(AARS, name)) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")]
            libdir = os.path.join(out, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if not entry.startswith("META-INF/"):
                                z.extract(entry, CLASSES)
            res = os.path.join(out, "res")
            if os.path.isdir(res):
                fix_library_res(res)
        libs.append(out)
    return libs


def fix_library_res(res):
    """Rewrites the three constructs of newer AARs that aapt1 rejects."""
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        for f in os.listdir(path):
            if not f.endswith(".xml"):
                continue
            p = os.path.join(path, f)
            with open(p, encoding="utf-8") as fh:
                text = fh.read()
            new = text
            if folder.startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr [^>]*name="android:[^>]*>',
                             lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
            else:
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                with open(p, "w", encoding="utf-8") as fh:
                    fh.write(new)


def package_of(manifest):
    with open(manifest, encoding="utf-8") as fh:
        m = re.search(r'package="([^"]+)"', fh.read())
    return m.group(1) if m else None


def link(libs):
    res_copy = os.path.join(TARGET, "res-app")
    shutil.rmtree(res_copy, ignore_errors=True)
    shutil.copytree(APP_RES, res_copy)
    public = os.path.join(res_copy, "values", "public.xml")
    if os.path.exists(public):
        with open(public, encoding="utf-8") as fh:
            text = fh.read()
        text = re.sub(r'id="0x([0-9a-fA-F]{8})"',
                      lambda m: 'id="0x%08x"' % swap_type(int(m.group(1), 16)), text)
        with open(public, "w", encoding="utf-8") as fh:
            fh.write(text)
    args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
            "-M", MANIFEST, "-I", FRAMEWORK, "-S", res_copy]
    packages = []
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            args += ["-S", os.path.join(lib, "res")]
        rtxt = os.path.join(lib, "R.txt")
        pkg = package_of(os.path.join(lib, "AndroidManifest.xml"))
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg not in packages:
            packages.append(pkg)
    if os.path.isdir(ASSETS):
        args += ["-A", ASSETS]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    args += ["--extra-packages", ":".join(packages), "-J", GEN, "-F", APK]
    subprocess.run(args, check=True)
    os.remove(os.path.join(GEN, "com", "normevan", "app", "R.java"))


def swap_java_ids():
    pattern = re.compile(r"0x7f0[14][0-9a-fA-F]{4}")
    for base, _, files in os.walk(GEN):
        for f in files:
            p = os.path.join(base, f)
            with open(p, encoding="utf-8") as fh:
                text = fh.read()
            text = pattern.sub(lambda m: "0x%08x" % swap_type(int(m.group(0), 16)), text)
            with open(p, "w", encoding="utf-8") as fh:
                fh.write(text)


def swap_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in (0x01, 0x02):  # reference, attribute
        v = struct.unpack_from("<I", buf, off + 4)[0]
        struct.pack_into("<I", buf, off + 4, swap_type(v))


def swap_ref(buf, off):
    struct.pack_into("<I", buf, off, swap_type(struct.unpack_from("<I", buf, off)[0]))


def patch_arsc(data):
    buf = bytearray(data)
    _, header_size, _ = struct.unpack_from("<HHI", buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            patch_package(buf, pos, chead, csize)
        pos += csize
    return bytes(buf)


def patch_package(buf, start, head, size):
    type_strings = struct.unpack_from("<I", buf, start + 268)[0]
    pool = start + type_strings
    _, pool_head, _, count = struct.unpack_from("<HHII", buf, pool)
    if count >= 4:
        offsets = pool + pool_head
        a, d = struct.unpack_from("<I", buf, offsets), struct.unpack_from("<I", buf, offsets + 12)
        struct.pack_into("<I", buf, offsets, d[0])
        struct.pack_into("<I", buf, offsets + 12, a[0])
    pos = start + head
    end = start + size
    while pos < end:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (0x0201, 0x0202) and buf[pos + 8] in (1, 4):
            buf[pos + 8] = 5 - buf[pos + 8]
        if ctype == 0x0201:
            patch_type(buf, pos, chead)
        pos += csize


def patch_type(buf, start, head):
    entry_count, entries_start = struct.unpack_from("<II", buf, start + 12)
    for i in range(entry_count):
        off = struct.unpack_from("<I", buf, start + head + 4 * i)[0]
        if off == 0xFFFFFFFF:
            continue
        e = start + entries_start + off
        esize, flags = struct.unpack_from("<HH", buf, e)
        if flags & 0x0001:  # complex: map entry
            swap_ref(buf, e + 8)
            count = struct.unpack_from("<I", buf, e + 12)[0]
            m = e + esize
            for _ in range(count):
                swap_ref(buf, m)
                swap_value(buf, m + 4)
                m += 12
        else:
            swap_value(buf, e + esize)


def patch_xml(data):
    buf = bytearray(data)
    _, head, total = struct.unpack_from("<HHI", buf, 0)
    pos = head
    while pos < total:
        ctype, chead, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:  # resource map
            for off in range(pos + chead, pos + csize, 4):
                swap_ref(buf, off)
        elif ctype == 0x0102:  # start element
            ext = pos + chead
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        pos += csize
    return bytes(buf)


def patch_apk():
    tmp = APK + ".tmp"
    with zipfile.ZipFile(APK) as src, zipfile.ZipFile(tmp, "w") as dst:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
                data = patch_xml(data)
            dst.writestr(info, data)
    os.replace(tmp, APK)


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\n" % MANIFEST)
        fh.write("android_resource_apk=%s\n" % APK)
        fh.write("android_merged_assets=%s\n" % ASSETS)
        fh.write("android_custom_package=com.normevan.app\n")


if __name__ == "__main__":
    libraries = unpack_aars()
    link(libraries)
    if "--link-only" in sys.argv:
        sys.exit(0)
    swap_java_ids()
    patch_apk()
    write_test_config()
