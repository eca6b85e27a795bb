package app.metadata;

/**
 * Extra details of a stream; StreamEntry holds one.
 */
public class Metadata {
}
