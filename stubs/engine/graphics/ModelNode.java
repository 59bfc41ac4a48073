// Stand-in for the 3D engine's scene node: the engine is not rebuilt and nothing is drawn. A node
// keeps what it is told (visibility, position, scale, rotation, colour, text) so a run can read it.
package engine.graphics;

public class ModelNode {
	public boolean visible;
	public float x,y,z,sx=1,sy=1,sz=1,rx,ry,rz,r=1,g=1,b=1,a=1;
	public String text="";

	public void setVisible(boolean v){visible=v;}
	public boolean isVisible(){return visible;}
	public void setPosition(float x,float y,float z){this.x=x;this.y=y;this.z=z;}
	public void setScale(float x,float y,float z){sx=x;sy=y;sz=z;}
	public void setRotation(float x,float y,float z){rx=x;ry=y;rz=z;}
	public void rotate(float x,float y,float z){rx+=x;ry+=y;rz+=z;}
	public double getY(){return y;}
	public void setY(double y){this.y=(float)y;}
	public void setColor(float r,float g,float b,float a){this.r=r;this.g=g;this.b=b;this.a=a;}
}
