package com.solsatra.android.GAND.GloftZRHP.installer.utils;

/** A data pack that the data server lists: its folder name below the data folder and its checksum, the pack's file name. */
public class FileEntry
{
    public FileEntry(String name, String checksum)
    {
        this.name = name;
        this.checksum = checksum;
    }

    public String getName() { return name; }
    public String getChecksum() { return checksum; }

    String name;
    String checksum;
}
