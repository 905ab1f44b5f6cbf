package com.dradaza.radioplayer.mp_v3;

/**
 * This package's MainActivity extends it; the player itself is com.lanlevio.mp3access.File_Manager.
 */
public class File_Manager extends com.lanlevio.mp3access.File_Manager {
}
