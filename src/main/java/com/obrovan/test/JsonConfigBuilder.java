/*
 * Holds JSON serialization options with their defaults and turns them into a JsonParser. create
 * builds one ordered factory list: registered factories in reverse registration order, then
 * hierarchy factories also reversed, then date adapters derived from datePattern or from dateStyle
 * and timeStyle. It passes the option values, both registration lists and the combined list to the
 * JsonParser constructor.
 */
package com.obrovan.test;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the JSON serialization/deserialization options and builds a {@link JsonParser} from them, see {@link #create()}.
 * <p>
 * 通过JsonConfigBuilder创建JsonParser, 创建Json序列化/反序列化配置, JsonConfigBuilder不是线程安全的
 * </p>
 */
public final class JsonConfigBuilder {

    private Excluder excluder = Excluder.DEFAULT;
    private FieldNamingPolicy fieldNamingStrategy = FieldNamingPolicy.DEFAULT;
    private ObjectConstructorFactory objectConstructorFactory = ObjectConstructorPolicy.IDENTITY;
    private final Map<Type, InstanceCreator<?>> instanceCreators = new HashMap<>();

    private final List<TypeAdapterFactory> factories = new ArrayList<>();

    /**
     * Factories for hierarchy adapters
     **/
    private final List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();

    private boolean serializeNulls = false;
    /**
     * DateFormat.DEFAULT in either style means no style-based date adapters are added.
     */
    private int dateStyle = DateFormat.DEFAULT;
    private int timeStyle = DateFormat.DEFAULT;
    private boolean complexMapKeys = false;
    private boolean prettyPrinting = false;
    private boolean escapeHtmlChars = true;
    /**
     * A non-blank pattern takes precedence over both styles. It is null by default.
     */
    private String datePattern;


    private boolean generateNonExecutableJson = false;
    private boolean lenient = false;
    private boolean serializeSpecialFloats = false;


    private void addDateAdapters(String datePattern, int dateStyle, int timeStyle, List<TypeAdapterFactory> factories) {
        DateAdapter dateAdapter, timestampAdapter, sqlDateAdapter;
        // A null or whitespace-only pattern falls back to the styles, which must both differ from
        // DEFAULT. For example, SHORT with DEFAULT returns here and adds nothing, while SHORT with
        // MEDIUM adds style-based adapters.
        if (datePattern == null || "".equals(datePattern.trim())) {
            if (dateStyle == DateFormat.DEFAULT || timeStyle == DateFormat.DEFAULT) {
                return;
            }
            dateAdapter = new DateAdapter(Date.class, dateStyle, timeStyle);
            timestampAdapter = new DateAdapter(Timestamp.class, dateStyle, timeStyle);
            sqlDateAdapter = new DateAdapter(java.sql.Date.class, dateStyle, timeStyle);
        } else {
            dateAdapter = new DateAdapter(Date.class, datePattern);
            timestampAdapter = new DateAdapter(Timestamp.class, datePattern);
            sqlDateAdapter = new DateAdapter(java.sql.Date.class, datePattern);
        }
        // The same formatting is registered for java.util.Date, Timestamp and java.sql.Date, each
        // with its own adapter.
        factories.add(TypeAdapterFactories.newFactory(Date.class, dateAdapter));
        factories.add(TypeAdapterFactories.newFactory(Timestamp.class, timestampAdapter));
        factories.add(TypeAdapterFactories.newFactory(java.sql.Date.class, sqlDateAdapter));
    }


    public JsonParser create() {
        // The extra 3 slots hold the date adapters appended at the end.
        int size = factories.size() + hierarchyFactories.size() + 3;
        List<TypeAdapterFactory> factories = new ArrayList<>(size);
        // The local list shadows the field of the same name, so this.factories is needed to reach
        // the registered ones. builder is the same list under a second name.
        List<TypeAdapterFactory> builder = factories;
        builder.addAll(this.factories);
        // Puts the most recently registered factory first.
        Collections.reverse(builder);

        List<TypeAdapterFactory> hierarchyFactories = new ArrayList<>(this.hierarchyFactories);
        Collections.reverse(hierarchyFactories);
        builder.addAll(hierarchyFactories);

        addDateAdapters(datePattern, dateStyle, timeStyle, builder);

        return new JsonParser(this.excluder, this.objectConstructorFactory, this.instanceCreators, this.serializeNulls, this.complexMapKeys, this.lenient, this.escapeHtmlChars, this.generateNonExecutableJson, this.serializeSpecialFloats, this.prettyPrinting, this.fieldNamingStrategy, this.datePattern, this.dateStyle, this.timeStyle, this.factories, this.hierarchyFactories, builder);
    }
}
