// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.util;

/**
 * Only getZ is offered among the coordinate getters here, while Bukkit's Vector also has getX and
 * getY.
 */
public class Vector implements Cloneable {
    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getZ() { return z; }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /** The angle between the two directions, in radians. */
    public float angle(Vector other) {
        double cos = (x * other.x + y * other.y + z * other.z) / (length() * other.length());
        return (float) Math.acos(Math.max(-1, Math.min(1, cos)));
    }

    public Vector add(Vector v) {
        x += v.x;
        y += v.y;
        z += v.z;
        return this;
    }

    public Vector subtract(Vector v) {
        return add(v.clone().multiply(-1));
    }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public Vector normalize() {
        return multiply(1 / length());
    }

    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }
}
