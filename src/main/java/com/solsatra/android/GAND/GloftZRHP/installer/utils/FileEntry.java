package com.solsatra.android.GAND.GloftZRHP.installer.utils;

/** SKELETON: filled by the game data issue. */
public class FileEntry
{
    public String getName() { return name; }
    public String getChecksum() { return checksum; }

    String name;
    String checksum;
}
