/*
 * Renders class names, parameter lists, throws clauses and modifier prefixes as text for method
 * signatures, steered by per-instance boolean flags. Three preset instances are configured once in
 * the static initializer with different flag mixes. appendParams and appendThrows both delegate to
 * appendTypes, which formats each type through formatType and formatName. formatName recurses into
 * array component types and can trim package prefixes through simpleName.
 */
package com.obrovan.test;

import java.lang.reflect.Modifier;

class MethodSignatureFormatter {
    int kind;
    /**
     * Shared presets configured in the static block below, each printing parameters, names and
     * types differently.
     */
    static MethodSignatureFormatter defaultInstance;
    static MethodSignatureFormatter minimalInstance;
    static MethodSignatureFormatter verboseInstance;
    /**
     * Defaults for instances made outside the static block: expanded parameters, simple type
     * names, no modifiers and no throws clause.
     */
    boolean expandParams = true;
    boolean includeNames = true;
    boolean includeTypes = true;
    boolean printModifiers = false;
    boolean printThrows = false;
    boolean qualifyMembers = false;
    boolean simpleNames = true;
    boolean hideMembers = true;

    static {
        // The default preset collapses parameter lists and keeps qualified member names. The
        // verbose preset expands parameters with simple type names. The minimal preset expands
        // parameters with fully qualified type names and prints modifiers.
        MethodSignatureFormatter methodSignatureFormatter = new MethodSignatureFormatter();
        defaultInstance = methodSignatureFormatter;
        methodSignatureFormatter.simpleNames = true;
        methodSignatureFormatter.expandParams = false;
        methodSignatureFormatter.printThrows = false;
        methodSignatureFormatter.printModifiers = false;
        methodSignatureFormatter.qualifyMembers = true;
        methodSignatureFormatter.hideMembers = false;
        methodSignatureFormatter.includeNames = false;
        methodSignatureFormatter.kind = 0;
        MethodSignatureFormatter methodSignatureFormatter2 = new MethodSignatureFormatter();
        verboseInstance = methodSignatureFormatter2;
        methodSignatureFormatter2.simpleNames = true;
        methodSignatureFormatter2.expandParams = true;
        methodSignatureFormatter2.printThrows = false;
        methodSignatureFormatter2.printModifiers = false;
        methodSignatureFormatter2.qualifyMembers = false;
        defaultInstance.kind = 1;
        MethodSignatureFormatter methodSignatureFormatter3 = new MethodSignatureFormatter();
        minimalInstance = methodSignatureFormatter3;
        methodSignatureFormatter3.simpleNames = false;
        methodSignatureFormatter3.expandParams = true;
        methodSignatureFormatter3.printThrows = false;
        methodSignatureFormatter3.printModifiers = true;
        methodSignatureFormatter3.qualifyMembers = false;
        methodSignatureFormatter3.includeTypes = false;
        methodSignatureFormatter3.kind = 2;
    }

    MethodSignatureFormatter() {
    }

    /**
     * A null array appends nothing. For {int.class, String.class}, an expanded list with simple
     * names gives "(int, String)" and a collapsed one gives "(..)"; an empty array collapsed gives
     * "()".
     */
    public void appendParams(StringBuffer stringBuffer, Class[] clsArr) {
        if (clsArr == null) {
            return;
        }
        if (!this.expandParams) {
            if (clsArr.length == 0) {
                stringBuffer.append("()");
                return;
            } else {
                stringBuffer.append("(..)");
                return;
            }
        }
        stringBuffer.append("(");
        appendTypes(stringBuffer, clsArr);
        stringBuffer.append(")");
    }

    /**
     * Writes nothing unless printThrows is on and at least one type is given; {IOException.class}
     * with simple names appends " throws IOException".
     */
    public void appendThrows(StringBuffer stringBuffer, Class[] clsArr) {
        if (this.printThrows && clsArr != null && clsArr.length != 0) {
            stringBuffer.append(" throws ");
            appendTypes(stringBuffer, clsArr);
        }
    }

    /**
     * Separates entries with ", " and needs a non-null array; both callers check for null before
     * calling.
     */
    public void appendTypes(StringBuffer stringBuffer, Class[] clsArr) {
        for (int i = 0; i < clsArr.length; i++) {
            if (i > 0) {
                stringBuffer.append(", ");
            }
            stringBuffer.append(formatType(clsArr[i]));
        }
    }

    /**
     * Returns the text after the last '-', or the whole string when there is none.
     */
    String lastSegment(String str) {
        int lastIndexOf = str.lastIndexOf(45);
        return lastIndexOf == -1 ? str : str.substring(lastIndexOf + 1);
    }

    /**
     * Returns "" when modifiers are off or the bit set is empty; Modifier.PUBLIC | Modifier.STATIC
     * (9) gives "public static ".
     */
    String modifierPrefix(int i) {
        String modifier;
        if (!this.printModifiers || (modifier = Modifier.toString(i)).length() == 0) {
            return "";
        }
        return new StringBuffer().append(modifier).append(" ").toString();
    }

    public String formatMember(Class cls, String str) {
        return formatName(cls, str, this.qualifyMembers);
    }

    public String formatType(Class cls) {
        return formatName(cls, cls.getName(), this.simpleNames);
    }

    /**
     * Arrays recurse on the component type and add "[]" per level, so String[][] becomes
     * "String[][]" with simple names. z selects trimming through simpleName; either way '$'
     * becomes '.', so java.util.Map$Entry yields "Map.Entry" or "java.util.Map.Entry".
     */
    String formatName(Class cls, String str, boolean z) {
        if (cls == null) {
            return "ANONYMOUS";
        }
        if (cls.isArray()) {
            Class<?> componentType = cls.getComponentType();
            return new StringBuffer().append(formatName(componentType, componentType.getName(), z)).append("[]").toString();
        } else if (z) {
            return simpleName(str).replace('$', '.');
        } else {
            return str.replace('$', '.');
        }
    }

    /**
     * Keeps only the text after the last '.', or the whole string when there is none.
     */
    String simpleName(String str) {
        int lastIndexOf = str.lastIndexOf(46);
        return lastIndexOf == -1 ? str : str.substring(lastIndexOf + 1);
    }
}
