package com.dradaza.radioplayer.mp_v3;

/**
 * This package's ad screen, the same as com.lanlevio.mp3access.AdActivity.
 */
public class AdActivity extends com.lanlevio.mp3access.AdActivity {
}
