// Stand-in for the native templates' NativeTemplateStyle.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public final class NativeTemplateStyle {
    public ColorDrawable mainBackgroundColor;
}
