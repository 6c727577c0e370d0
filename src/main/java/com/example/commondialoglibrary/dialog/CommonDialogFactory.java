/*
 * Builds the concrete dialog for a numeric type code and returns it through the ICommonDialog
 * interface, so callers never name a subclass. The codes come in three groups, 1 to 8, 101 to 106
 * and 201 to 204, and each maps to the DialogType class with the same number.
 */
package com.example.commondialoglibrary.dialog;

import android.content.Context;

public class CommonDialogFactory {
    /**
     * Each call makes a new dialog bound to the given context. Nothing is cached, so two calls
     * with the same code give two separate instances.
     */
    public static ICommonDialog createDialogByType(Context context, int dialogType) {
        DialogBase dialogBase;
        switch (dialogType) {
            case 1:
                dialogBase = new DialogType1(context);
                break;
            case 2:
                dialogBase = new DialogType2(context);
                break;
            case 3:
                dialogBase = new DialogType3(context);
                break;
            case 4:
                dialogBase = new DialogType4(context);
                break;
            case 5:
                dialogBase = new DialogType5(context);
                break;
            case 6:
                dialogBase = new DialogType6(context);
                break;
            case 7:
                dialogBase = new DialogType7(context);
                break;
            case 8:
                dialogBase = new DialogType8(context);
                break;
            case 101:
                dialogBase = new DialogType101(context);
                break;
            case 102:
                dialogBase = new DialogType102(context);
                break;
            case 103:
                dialogBase = new DialogType103(context);
                break;
            case 104:
                dialogBase = new DialogType104(context);
                break;
            case 105:
                dialogBase = new DialogType105(context);
                break;
            case 106:
                dialogBase = new DialogType106(context);
                break;
            case 201:
                dialogBase = new DialogType201(context);
                break;
            case 202:
                dialogBase = new DialogType202(context);
                break;
            case 203:
                dialogBase = new DialogType203(context);
                break;
            case 204:
                dialogBase = new DialogType204(context);
                break;
            // Any code not listed, such as 0, 9 or 150, falls back to the type 1 layout instead of
            // failing. A mistyped code therefore shows the wrong dialog rather than throwing.
            default:
                dialogBase = new DialogType1(context);
                break;
        }
        // The variable is declared as DialogBase so that every branch shares one type. It is
        // returned as ICommonDialog, so DialogBase must be assignable to that interface.
        return dialogBase;
    }
}
