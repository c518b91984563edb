/*
 * Gathers unrelated helpers in one companion object: mapping action-history rows to HistoryItem
 * models, creating and caching coroutine dispatchers per database, parsing keyframe data into
 * animations, walking an annotation's values into an AnnotationVisitor builder, and small
 * MotionEvent checks. The two dispatcher helpers share state only through the backingFieldMap of
 * the database they are given. The annotation walk starts in visit, which opens a builder for the
 * annotation's class; visitAnnotation then records one argument per declared method, recursing
 * into nested annotations. Each keyframe loader calls KeyframesParser.parse with a scale, a value
 * parser and a flag, then wraps the result.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.KeyEvent
import android.view.MotionEvent
import animation.KeyframeAnimation
import animation.ScalarAnimation
import common.FeatureFlags
import common.PlainParser
import common.ScalarParser
import common.ValueSupplier
import composition.Composition
import config.FlagStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import database.BaseDatabase
import display.DisplayUtils
import entities.ActionHistory
import entities.ActionRuleEntity
import entities.Conversation
import entities.ConversationSummaryEntity
import entities.SavedActionRule
import metadata.AnnotationVisitor
import models.ActionRule
import models.ActionRuleDetails
import models.ConversationOwner
import models.ConversationPermissions
import models.ConversationSummary
import models.GetAllConversationRecord
import models.HistoryItem
import names.Identifier
import parser.KeyframesParser
import shapedata.ValueParser
import reader.JsonInput
import reflection.ClassIds

/** The library parts of CommonUtils (Room dispatchers, Lottie keyframe loaders, annotation visitor, motion helpers); out of the build. */
class CommonUtils_internals : ValueSupplier
{
    companion object {

        val FALLBACK = CommonUtils_internals()
        var cached: CommonUtils_internals? = null

        /**
         * Keeps the input order and makes one HistoryItem per row, copying id, ruleName, target
         * and createdAt; an empty list gives an empty list.
         */
        fun mapItems(historyItems: List<ActionHistory>): List<HistoryItem> {
            return historyItems.map {
                HistoryItem(
                    it.id,
                    it.ruleName,
                    it.target,
                    it.createdAt
                )
            }
        }

        /**
         * The first call for a database wraps its queryExecutor as a dispatcher and stores it
         * under "QueryDispatcher", so later calls on the same database return that same
         * dispatcher.
         */
        fun queryDispatcher(driver: BaseDatabase): CoroutineDispatcher {
            val backingFieldMap = driver.backingFieldMap
            var dispatcher = backingFieldMap["QueryDispatcher"]
            if (dispatcher == null) {
                val queryExecutor = driver.queryExecutor
                dispatcher = queryExecutor.asCoroutineDispatcher()
                backingFieldMap["QueryDispatcher"] = dispatcher
            }
            return dispatcher as CoroutineDispatcher
        }

        /**
         * Works like queryDispatcher but wraps transactionExecutor under its own key, so the query
         * and transaction dispatchers are stored separately.
         */
        fun transactionDispatcher(driver: BaseDatabase): CoroutineDispatcher {
            val backingFieldMap = driver.backingFieldMap
            var dispatcher = backingFieldMap["TransactionDispatcher"]
            if (dispatcher == null) {
                val transactionExecutor = driver.transactionExecutor
                dispatcher = transactionExecutor.asCoroutineDispatcher()
                backingFieldMap["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as CoroutineDispatcher
        }

        /**
         * The scale is DisplayUtils.scale() when useAntialiasing is true, otherwise 1.0f; the
         * values are read with ScalarParser and the last argument false.
         */
        fun createSource(source: JsonInput, resCache: Composition, useAntialiasing: Boolean) =
            ScalarAnimation(
                KeyframesParser.parse(
                    source,
                    resCache,
                    if (useAntialiasing) DisplayUtils.scale() else 1.0f,
                    ScalarParser.INSTANCE,
                    false
                )
            )

        /**
         * Reads each declared method of type by invoking it on the annotation, and the runtime
         * class of the value picks how it is recorded; builder.end() runs once after the loop, so
         * callers must not end the builder themselves.
         */
        fun visitAnnotation(builder: AnnotationVisitor.Builder, annotation: Annotation, type: Class<*>) {
            for (method in type.declaredMethods) {
                val value = try {
                    // A method that returns null throws a NullPointerException here, which is not
                    // caught.
                    method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    // Skip inaccessible methods.
                    continue
                }
                val name = Identifier.of(method.name)

                // Array, Annotation, and Enum are also Class.
                val clazz = value::class.java

                when {
                    clazz in ArgumentTypes.DEFAULT_ARG_TYPES -> {
                        builder.arg(name, value)
                    }

                    Enum::class.java.isAssignableFrom(clazz) -> {
                        // An enum constant with its own body is an instance of an anonymous
                        // subclass whose isEnum is false, so the enclosing class gives the real
                        // enum type.
                        val enumClass = if (clazz.isEnum) clazz else clazz.enclosingClass
                        builder.arg(name, ClassIds.getClassId(enumClass), Identifier.of((value as Enum<*>).name))
                    }

                    Annotation::class.java.isAssignableFrom(clazz) -> {
                        // single() requires the annotation instance to implement exactly one
                        // interface and throws otherwise.
                        val nestedType = clazz.interfaces.single()
                        val nestedBuilder = builder.annotation(name, ClassIds.getClassId(nestedType))
                        if (nestedBuilder != null) {
                            visitAnnotation(nestedBuilder, value as Annotation, nestedType)
                        }
                    }

                    clazz.isArray -> {
                        val arrayBuilder = builder.arg(name)
                        if (arrayBuilder != null) {
                            val elementClass = clazz.componentType
                            // For enum arrays the class id is looked up once and each constant is
                            // recorded by name; all other arrays pass their elements unchanged.
                            if (elementClass.isEnum) {
                                val classId = ClassIds.getClassId(elementClass)
                                for (enum in value as Array<*>) {
                                    arrayBuilder.arg(classId, Identifier.of((enum as Enum<*>).name))
                                }
                            } else {
                                for (element in value as Array<*>) {
                                    arrayBuilder.arg(element)
                                }
                            }
                            arrayBuilder.end()
                        }
                    }

                    else -> throw UnsupportedOperationException(
                        "Unsupported annotation argument value ($clazz): $value"
                    )
                }
            }

            builder.end()
        }

        /**
         * A null builder from the list means this annotation is not recorded, so its values are
         * never read.
         */
        fun visit(builder: AnnotationVisitor.ListBuilder, annotation: Annotation) {
            val type = annotation.annotationClass.java
            val annotationBuilder = builder.annotation(ClassIds.getClassId(type), AnnotationSource(annotation))
            if (annotationBuilder != null) {
                visitAnnotation(annotationBuilder, annotation, type)
            }
        }

        /**
         * The coordinates are truncated toward zero: x 12.9 gives 12 and -0.5 gives 0.
         */
        fun toPoint(event: MotionEvent): Point = Point(event.x.toInt(), event.y.toInt())

        /**
         * True when any bit of flag is set, so a flag with several bits also matches partially:
         * 0b0110 with 0b0011 gives true.
         */
        fun Int.hasFlag(flag: Int): Boolean = (this and flag) != 0

        val MotionEvent.isActionMove: Boolean get() = actionMasked == MotionEvent.ACTION_MOVE

        fun MotionEvent.isButtonPressed(buttons: Int): Boolean {
            // Every requested button must be down: buttonState 1 with buttons 3 gives false, and
            // buttons 0 always gives false.
            return buttons != 0 && (buttonState and buttons) == buttons
        }

        val MotionEvent.isCtrlPressed: Boolean get() = metaState.hasFlag(KeyEvent.META_CTRL_ON)

        /**
         * Unlike createSource, the scale is always 1.0f and the caller chooses the value parser.
         */
        fun loadFonts(source: JsonInput, resCache: Composition, tag: ValueParser) =
            KeyframesParser.parse(
                source,
                resCache,
                1.0f,
                tag,
                false
            )

        fun loadDefaultFont(source: JsonInput, resCache: Composition) = KeyframeAnimation(
            loadFonts(source, resCache, PlainParser.INSTANCE),
            0,
        )

        fun loadAlternateFont(source: JsonInput, resCache: Composition) = KeyframeAnimation(
            loadFonts(source, resCache, com.google.gson.internal.c_2.x),
            1,
        )

        /**
         * Unlike the other two loaders, this one parses at DisplayUtils.scale() with the last flag
         * true and wraps the result with 2.
         */
        fun loadTertiaryFont(source: JsonInput, resCache: Composition) = KeyframeAnimation(
            KeyframesParser.parse(
                source,
                resCache,
                DisplayUtils.scale(),
                com.google.gson.internal.e_2.w,
                true
            ),
            2,
        )
    }

    // The stored long is narrowed with toInt(), which keeps only its low 32 bits.
    override fun get(): Any {
        val flag = FeatureFlags.longFlag
        return FlagStore.INSTANCE.get().longValue().toInt()
    }
}
