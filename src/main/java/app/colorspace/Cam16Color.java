/*
 * Converts colors between packed ARGB integers and CAM16 appearance attributes. fromArgb
 * linearizes the sRGB channels, applies primaryMatrix and taMatrix, then scales and compresses
 * them under ConsentChecks.DEFAULT to get hue, chroma, lightness and an opponent pair. fromJch
 * fills the same fields directly from lightness, chroma and hue. toArgb inverts the model from
 * hue, chroma and lightness alone, under whatever conditions it is given, so a round trip lines up
 * only when DEFAULT is passed.
 */
package app.colorspace;

import android.graphics.Color;

import app.color.XyzToRgb;

public final class Cam16Color {

    /**
     * hue is in degrees. Both factories set brightness to 1.7·J/(1 + 0.007·J) from lightness J,
     * and set opponentA and opponentB to the log-scaled colorfulness placed on the hue angle.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float brightness;
    public final float opponentB;
    public final float opponentA;

    /**
     * The parameters take opponentA before opponentB, which differs from the field order, so
     * callers pass a and then b.
     */
    public Cam16Color(float hue, float chroma, float lightness, float brightness,
                      float opponentA, float opponentB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.opponentA = opponentA;
        this.opponentB = opponentB;
    }

    // Converts an sRGB color to its CAM16 attributes under the default viewing conditions
    public static Cam16Color fromArgb(int argb) {
        // Only red, green and blue are read, so the alpha byte of argb does not change the result.
        ConsentChecks conditions = ConsentChecks.DEFAULT;
        float linearR = AttributeUtils.linearize(Color.red(argb));
        float linearG = AttributeUtils.linearize(Color.green(argb));
        float linearB = AttributeUtils.linearize(Color.blue(argb));
        float[][] prim = AttributeUtils.primaryMatrix;
        float x = prim[0][2] * linearB + (prim[0][1] * linearG + prim[0][0] * linearR);
        float y = prim[1][2] * linearB + (prim[1][1] * linearG + prim[1][0] * linearR);
        float z = linearB * prim[2][2] + (linearG * prim[2][1] + linearR * prim[2][0]);
        float[][] ta = AttributeUtils.taMatrix;
        float ax = ta[0][2] * z + (ta[0][1] * y + ta[0][0] * x);
        float ay = ta[1][2] * z + (ta[1][1] * y + ta[1][0] * x);
        float az = z * ta[2][2] + (y * ta[2][1] + x * ta[2][0]);
        float[] comps = conditions.rgbFactors;
        float cr = comps[0] * ax;
        float cg = comps[1] * ay;
        float cb = comps[2] * az;
        float fl = conditions.fl;
        // Each scaled response v is compressed to 400·p/(p + 27.13), with p = (|v|·fl/100)^0.42,
        // and its sign is restored by signum, so a zero response stays zero.
        float crCore = (float) Math.pow(Math.abs(cr) * fl / 100.0, 0.42);
        float cgCore = (float) Math.pow(Math.abs(cg) * fl / 100.0, 0.42);
        float cbCore = (float) Math.pow(Math.abs(cb) * fl / 100.0, 0.42);
        float rAdp = Math.signum(cr) * 400.0f * crCore / (crCore + 27.13f);
        float gAdp = Math.signum(cg) * 400.0f * cgCore / (cgCore + 27.13f);
        float bAdp = Math.signum(cb) * 400.0f * cbCore / (cbCore + 27.13f);
        float rawA = (float) (gAdp * -12.0 + rAdp * 11.0 + bAdp) / 11.0f;
        float rawB = (float) (rAdp + gAdp - bAdp * 2.0) / 9.0f;
        float gScaled = gAdp * 20.0f;
        float pFactor = (21.0f * bAdp + (rAdp * 20.0f + gScaled)) / 20.0f;
        float achromatic = (rAdp * 40.0f + gScaled + bAdp) / 20.0f;
        // atan2 yields -180 to 180 degrees, so negative angles are shifted up by 360; for example,
        // -90 becomes 270.
        float hueDeg = (float) Math.atan2(rawB, rawA) * 180.0f / 3.1415927f;
        if (hueDeg < 0.0f) {
            hueDeg += 360.0f;
        } else if (hueDeg >= 360.0f) {
            hueDeg -= 360.0f;
        }
        float hRad = 3.1415927f * hueDeg / 180.0f;
        float ac = achromatic * conditions.nbb;
        float aw = conditions.aw;
        float surroundC = conditions.surroundC;
        // Lightness is 100·(achromatic·nbb/aw)^(z·surroundC), so when the scaled achromatic signal
        // equals aw the result is exactly 100.
        float staJ = (float) Math.pow(ac / aw, conditions.z * surroundC) * 100.0f;
        Math.sqrt(staJ / 100.0f);
        float awPlusFour = aw + 4.0f;
        // Hues below 20.14 degrees have 360 added before the cosine, so a hue of 10 is evaluated
        // as 370.
        float t = (float) (Math.cos((hueDeg < 20.14 ? 360.0f + hueDeg : hueDeg) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * conditions.nc * conditions.ncb
                * (float) Math.sqrt(rawB * rawB + rawA * rawA) / (pFactor + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma scales with the square root of lightness/100, so a lightness of 0 gives a chroma
        // of 0.
        float chromaValue = alpha * (float) Math.sqrt(staJ / 100.0);
        float colorfulness = conditions.flRoot * chromaValue;
        Math.sqrt(alpha * surroundC / awPlusFour);
        // 43.85965 is 1/0.0228, so shadeScale is ln(1 + 0.0228·M)/0.0228 for colorfulness M; M = 0
        // gives an opponent pair of (0, 0).
        float shadeScale = (float) Math.log(colorfulness * 0.0228f + 1.0f) * 43.85965f;
        float resultA = shadeScale * (float) Math.cos(hRad);
        float resultB = shadeScale * (float) Math.sin(hRad);
        // Brightness field example: a lightness of 50 gives 85/1.35, about 62.96.
        return new Cam16Color(hueDeg, chromaValue, staJ, 1.7f * staJ / (0.007f * staJ + 1.0f), resultA, resultB);
    }

    // Builds a color from lightness, chroma and hue under the default viewing conditions
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        // Hue is stored as given, without being wrapped into 0 to 360, and chroma is used directly
        // to get colorfulness.
        ConsentChecks conditions = ConsentChecks.DEFAULT;
        double scaledLightness = lightness / 100.0;
        Math.sqrt(scaledLightness);
        float awPlusFour = conditions.aw + 4.0f;
        float colorfulness = conditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(scaledLightness) * conditions.surroundC / awPlusFour);
        float shadeScale = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965f;
        double hueRad = 3.1415927f * hue / 180.0f;
        float resultA = shadeScale * (float) Math.cos(hueRad);
        float resultB = shadeScale * (float) Math.sin(hueRad);
        return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), resultA, resultB);
    }

    public final int toArgb(ConsentChecks viewingConditions) {
        float chromaValue = this.chroma;
        float lightnessValue = this.lightness;
        float chromaBase;
        // Zero chroma or zero lightness sets chromaBase to 0. This avoids dividing by sqrt(0) and
        // makes staB and gamma 0, so the three adapted responses come out equal.
        if (chromaValue != 0.0 && lightnessValue != 0.0) {
            chromaBase = chromaValue / (float) Math.sqrt(lightnessValue / 100.0);
        } else {
            chromaBase = 0.0f;
        }
        // Undoes the forward alpha step: it divides by the same (1.64 − 0.29^n)^0.73 term and
        // raises the result to 1/0.9.
        float staB = (float) Math.pow(chromaBase / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73),
                1.1111111111111112);
        double alphaTerm = this.hue * 3.1415927f / 180.0f;
        float trigPart = (float) (Math.cos(2.0 + alphaTerm) + 3.8) * 0.25f;
        // Rebuilds the achromatic signal from lightness by reversing the forward power; the result
        // is then divided by nbb.
        float powVal = (float) Math.pow(lightnessValue / 100.0, 1.0 / viewingConditions.surroundC / viewingConditions.z);
        float brighter = viewingConditions.aw * powVal;
        float angle = trigPart * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float brighterDivided = brighter / viewingConditions.nbb;
        float sinRaw = (float) Math.sin(alphaTerm);
        float cosRaw = (float) Math.cos(alphaTerm);
        float gamma = (0.305f + brighterDivided) * 23.0f * staB
                / (staB * 108.0f * sinRaw + (11.0f * staB * cosRaw + angle * 23.0f));
        float eCos = cosRaw * gamma;
        float eSin = gamma * sinRaw;
        float scaled = brighterDivided * 460.0f;
        float adpX = (288.0f * eSin + (451.0f * eCos + scaled)) / 1403.0f;
        float adpY = (scaled - 891.0f * eCos - 261.0f * eSin) / 1403.0f;
        float adpZ = (scaled - eCos * 220.0f - eSin * 6300.0f) / 1403.0f;
        // Each adapted response v is decompressed as (|v|·27.13/(400 − |v|))^(1/0.42)·100/fl with
        // its sign restored. max turns the negative base that |v| above 400 would give into 0.
        float baseX = (float) Math.max(0.0, Math.abs(adpX) * 27.13 / (400.0 - Math.abs(adpX)));
        float signX = Math.signum(adpX);
        float flScale = 100.0f / viewingConditions.fl;
        float cxAdp = signX * flScale * (float) Math.pow(baseX, 2.380952380952381);
        float baseY = (float) Math.max(0.0, Math.abs(adpY) * 27.13 / (400.0 - Math.abs(adpY)));
        float crAdp = Math.signum(adpY) * flScale * (float) Math.pow(baseY, 2.380952380952381);
        float baseZ = (float) Math.max(0.0, Math.abs(adpZ) * 27.13 / (400.0 - Math.abs(adpZ)));
        float cbAdp = Math.signum(adpZ) * flScale * (float) Math.pow(baseZ, 2.380952380952381);
        float[] factors = viewingConditions.rgbFactors;
        // Dividing by rgbFactors reverses the per-channel scaling that fromArgb applies after
        // taMatrix.
        float rawX = cxAdp / factors[0];
        float rawY = crAdp / factors[1];
        float rawZ = cbAdp / factors[2];
        float[][] taInv = AttributeUtils.taInvMatrix;
        float outRX = taInv[0][2] * rawZ + (taInv[0][1] * rawY + taInv[0][0] * rawX);
        float outGX = taInv[1][2] * rawZ + (taInv[1][1] * rawY + taInv[1][0] * rawX);
        float outBPartial = rawY * taInv[2][1] + rawX * taInv[2][0];
        return XyzToRgb.xyzToArgb(outRX, outGX, rawZ * taInv[2][2] + outBPartial);
    }
}
