package app.camera.ui.photo;

/**
 * The photo modes the mode popup lists; Standard unless another one is stored.
 */
public enum PhotoMode {
    Standard,
    DRO,
    HDR,
    ExpoBracketing,
    FastBurst,
    NoiseReduction
}
