/*
 * Reads one shape object from a JSON stream, which may be wrapped in a one-element array, and
 * builds a ShapeData of cubic curves from it. Keys are matched by their index in NAMES to fill the
 * closed flag and three point lists, and unknown keys are skipped. Each curve runs from vertex i-1
 * to vertex i, using the out tangent of the earlier vertex and the in tangent of the later one. A
 * closed shape gets one more curve back to the first vertex. The shared INSTANCE keeps no state
 * between calls.
 */
package shapedata;

import android.graphics.PointF;

import curve.CubicCurve;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonReadException;
import json.JsonStreamReader;

import shape.ShapeData;

import util.PointUtils;

/**
 * Parses shape data: the vertices, the in and out tangents and whether the path is closed.
 */
public final class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();
  /**
   * The order sets the indexes that selectName returns, and the switch cases 0 to 3 match that
   * order.
   */
  public static final JsonStreamReader.Names NAMES = JsonStreamReader.Names.of("c", "v", "i", "o");

  @Override
  public Object parse(JsonStreamReader reader, float scale) throws JsonReadException {
    // When peek reports 1 the object sits inside an array; the array is opened here and closed by
    // the peek check after the object.
    if (reader.peek() == 1) {
      reader.beginArray();
    }
    reader.beginObject();

    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = PointListParser.readPoints(reader, scale);
          break;
        case 2:
          inTangents = PointListParser.readPoints(reader, scale);
          break;
        case 3:
          outTangents = PointListParser.readPoints(reader, scale);
          break;
        default:
          // Both the name and its value are skipped so that the next hasNext and selectName start
          // at the following key.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == 2) {
      reader.endArray();
    }

    // All three lists are required, but a missing "c" key just leaves closed false.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // An empty vertex list gives an open shape with no curves at a zero start point, even when
    // closed was true.
    if (pointsArray.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.<CubicCurve>emptyList());
    }

    // One cubic curve from each vertex to the next; tangents are relative to their vertex.
    int length = pointsArray.size();
    PointF initialPoint = pointsArray.get(0);
    List<CubicCurve> shapes = new ArrayList<>(length);
    // The tangent lists are indexed like the vertices and must be at least as long as them. For
    // example, three vertices give two curves here, plus a third if closed.
    for (int i = 1; i < length; i++) {
      PointF vertex = pointsArray.get(i);
      PointF previousVertex = pointsArray.get(i - 1);

      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);

      PointF shapeCp1 = PointUtils.addPoints(previousVertex, cp1);
      PointF shapeCp2 = PointUtils.addPoints(vertex, cp2);

      shapes.add(new CubicCurve(shapeCp1, shapeCp2, vertex));
    }

    // Closing curve from the last vertex back to the first. A single closed vertex gives one curve
    // from that vertex to itself.
    if (closed) {
      PointF vertex = pointsArray.get(0);
      PointF previousVertex = pointsArray.get(length - 1);
      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);

      PointF shapeCp1 = PointUtils.addPoints(previousVertex, cp1);
      PointF shapeCp2 = PointUtils.addPoints(vertex, cp2);

      shapes.add(new CubicCurve(shapeCp1, shapeCp2, vertex));
    }

    // The first vertex is the start point that the first curve leaves from.
    return new ShapeData(initialPoint, closed, shapes);
  }
}
